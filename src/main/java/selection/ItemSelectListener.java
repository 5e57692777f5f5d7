package selection;

/** Told which row of a track list was picked. */
public interface ItemSelectListener {
    void onTrackSelected(int position);
}
