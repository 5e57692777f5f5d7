package app.search.adapter;

/** Told the position of the row picked in a selection list. */
public interface ItemSelectionListener {
    void onItemSelected(int position);
}
