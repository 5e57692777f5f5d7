package b3;

/** Click on a row of a playlists list: opens the playlist at that index. */
public interface ItemListener {
    void showPlaylistDialog(int index);
}
