package app.library;

import android.content.Context;

import cache.MusicCache;
import dao.DatabaseDao;
import pvm.hd.video.player.data.database.MyDatabase;

/** The video repository of the video playlists screen, with the DAO of its playlists. */
public final class PlaylistRepository extends MusicCache {
    public final DatabaseDao dao;

    public PlaylistRepository(Context context) {
        super(context, 26);
        this.dao = MyDatabase.getInstance(context).videoPlaylistDao();
    }
}
