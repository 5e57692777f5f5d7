/*
 * Writes a new playlist name to the database when run. The kind decides the casts: 8 treats store
 * as a PlaylistStore and playlist as a VideoPlaylist. 7 treats store as a DbProvider, whose
 * context reaches the music playlist DAO. The name is set on the passed object before the update,
 * so the caller's instance also holds the new name.
 */
package state;

import provider.DbProvider;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoPlaylist;
import source.PlaylistStore;

/** Renames a playlist in the database. kind 7: a music playlist (DbProvider), 8: a video playlist (PlaylistStore). */
public final class CipherState implements Runnable {

    public final Object store;
    public final Object playlist;
    public final String name;
    /**
     * Kinds other than 7 and 8 do nothing.
     */
    public final int kind;

    public CipherState(Object store, Object playlist, String name, int kind) {
        this.store = store;
        this.playlist = playlist;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                VideoPlaylist videoPlaylist = (VideoPlaylist) playlist;
                // Changes the caller's object before the write, so the object holds the new name
                // even if the update throws.
                videoPlaylist.setPlaylistName(name);
                ((PlaylistStore) store).update(videoPlaylist);
                return;
            }
            case 7: {
                MusicPlaylist musicPlaylist = (MusicPlaylist) playlist;
                musicPlaylist.setPlaylistName(name);
                // The music path goes to the DAO directly through the provider's context, not
                // through a store class.
                MyDatabase.getInstance(((DbProvider) store).context).musicPlaylistDao().update(musicPlaylist);
                return;
            }
            default:
                break;
        }
    }
}
