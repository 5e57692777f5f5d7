package app.search.adapter;

/** Told the position of a clicked row. */
public interface ItemClickHandler {
    void onPositionClick(int position);
}
