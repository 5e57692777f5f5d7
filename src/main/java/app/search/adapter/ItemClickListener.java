/*
 * Callback that hands a clicked item's position to its implementer.
 */
package app.search.adapter;

public interface ItemClickListener {
    void onItemClick(int position);
}
