/*
 * Holds the single Room database instance, stored in the file "MusicDatabase.db", and exposes its
 * DAOs under several alias methods.
 */
package pvm.hd.video.player.data.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.DatabaseDao;

import android.content.Context;

import playlist.PlaylistDao;

public abstract class MyDatabase extends RoomDatabase {

    public static volatile MyDatabase INSTANCE;

    public static MyDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field and the second null check inside the lock
        // ensure only one builder runs, even when threads race on first use.
        if (INSTANCE == null) {
            synchronized (MyDatabase.class) {
                if (INSTANCE == null) {
                    RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(context, MyDatabase.class, "MusicDatabase.db");
                    // Queries may run on the main thread without Room throwing.
                    builder.allowMainThreadQueries();
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract DatabaseDao getVideoDao();

    public abstract PlaylistDao getPlaylistDao();

    public abstract DatabaseDao getHistoryDao();

    public static MyDatabase getDatabase(Context context) {
        return getInstance(context);
    }

    /** Video playlists (playlist_video_table). */
    public DatabaseDao videoPlaylistDao() {
        return getVideoDao();
    }

    /** Music playlists (playlist_music_table). */
    public PlaylistDao musicPlaylistDao() {
        return getPlaylistDao();
    }

    /** Music history (history_music_table). */
    public DatabaseDao musicHistoryDao() {
        return getHistoryDao();
    }

    /**
     * Returns the history DAO, the same one musicHistoryDao returns.
     */
    public DatabaseDao dao() {
        return getHistoryDao();
    }
}
