/*
 * Runs one database write for a music playlist on whichever thread runs it. The DAO comes from the
 * database singleton for the provider's context.
 */
package cache;

import playlist.PlaylistDao;
import provider.DbProvider;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicPlaylist;

/** Saves a music playlist off the main thread: kind 0 adds it, kind 1 updates it. */
public final class PlaylistSaveTask implements Runnable {
    public final DbProvider provider;
    public final MusicPlaylist playlist;
    public final int kind;

    public PlaylistSaveTask(DbProvider provider, MusicPlaylist playlist, int kind) {
        this.provider = provider;
        this.playlist = playlist;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlaylistDao dao = MyDatabase.getInstance(provider.context).musicPlaylistDao();
        // Only kind 0 inserts; every other kind value updates the existing row.
        if (kind == 0) {
            dao.insert(playlist);
        } else {
            dao.update(playlist);
        }
    }
}
