package provider;

import android.content.Context;

import pvm.hd.video.player.data.database.MyDatabase;

/** The music playlists and history of MyDatabase (SettingsHolder(context).tertiary). */
public final class DbProvider {

    public Context context;

    public boolean playlistExists(String name) {
        return MyDatabase.getInstance(context).musicPlaylistDao().exists(name);
    }
}
