/*
 * Reads and writes video playlists through the video playlist DAO of the MyDatabase singleton,
 * which is fetched with the stored context on every call. playlistExists answers whether a name is
 * already taken. update is the call CipherState uses to save a renamed video playlist.
 */
package source;

import android.content.Context;

import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.video.VideoPlaylist;

/** The video playlists of MyDatabase. */
public final class PlaylistStore {

    public final Context context;

    public PlaylistStore(Context context) {
        this.context = context;
    }

    public boolean playlistExists(String name) {
        // Matches on the playlist name only.
        return MyDatabase.getInstance(context).videoPlaylistDao().exists(name);
    }

    public void insert(VideoPlaylist playlist) {
        MyDatabase.getInstance(context).videoPlaylistDao().insert(playlist);
    }

    public void update(VideoPlaylist playlist) {
        MyDatabase.getInstance(context).videoPlaylistDao().update(playlist);
    }

    public void delete(VideoPlaylist playlist) {
        MyDatabase.getInstance(context).videoPlaylistDao().delete(playlist);
    }
}
