package sorting;

/** Answer of the sort dialog: the chosen order (0 name, 1 duration, 2 date, 3 size) and its direction. */
public interface SortListener {
    void updateSelection(int sortType, boolean ascending);
}
