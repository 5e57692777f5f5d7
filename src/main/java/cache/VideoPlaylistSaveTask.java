package cache;

import pvm.hd.video.player.model.video.VideoPlaylist;
import source.PlaylistStore;

/** Saves a new video playlist (kind 0 from the create dialog, kind 1 from the add-to-new-playlist flow). */
public final class VideoPlaylistSaveTask implements Runnable {

    public final PlaylistStore store;
    public final VideoPlaylist playlist;
    public final int kind;

    public VideoPlaylistSaveTask(PlaylistStore store, VideoPlaylist playlist, int kind) {
        this.store = store;
        this.playlist = playlist;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.insert(playlist);
    }
}
