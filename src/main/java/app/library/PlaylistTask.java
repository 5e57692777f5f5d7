package app.library;

import dao.DatabaseDao;
import pvm.hd.video.player.model.video.VideoPlaylist;

/** A write to the video playlists table, run off the main thread; kind 2 deletes the playlist. */
public final class PlaylistTask implements Runnable {
    public final DatabaseDao dao;
    public final VideoPlaylist playlist;
    public final int kind;

    public PlaylistTask(DatabaseDao dao, VideoPlaylist playlist, int kind) {
        this.dao = dao;
        this.playlist = playlist;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            dao.delete(playlist);
        }
    }
}
