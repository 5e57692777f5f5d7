package playlist;

import java.util.List;

/** Receives the loaded items of a playlist (songs or videos) for the dialog that shows them. */
public interface PlaylistCallback {
    void notifyPlaylist(List<?> list);
}
