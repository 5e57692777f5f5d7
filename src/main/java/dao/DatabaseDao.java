/*
 * Reads and writes two Room tables directly. The first is the video playlist table: each
 * playlist's id list is stored as JSON through Converters, and rows are matched on _date_added.
 * The second is the music history table, matched on _music_id. Each reader closes its cursor and
 * releases its query in finally. Each write goes through SQLiteDatabaseWriter, which wraps it in
 * its own Room transaction. clearStatement deletes every row of the table that kind selects.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import pvm.hd.video.player.data.database.Converters;
import pvm.hd.video.player.model.music.MusicHistory;
import pvm.hd.video.player.model.video.VideoPlaylist;

/**
 * DAO of MyDatabase. kind 8: video playlists (playlist_video_table); kind 9: music history (history_music_table).
 */
public final class DatabaseDao {

    public final RoomDatabase database;
    public final int kind;
    /** Empties this DAO's table. */
    public final SharedSQLiteStatement clearStatement;

    public DatabaseDao(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
        // Any kind other than 8 picks the music history table, for example 9.
        final String table = kind == 8 ? "playlist_video_table" : "history_music_table";
        // The DELETE text is built from the table name captured here, once for each statement
        // object.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM " + table;
            }
        };
    }

    /**
     * A new writer on each call; it holds nothing but the database reference.
     */
    private SQLiteDatabaseWriter writer() {
        return new SQLiteDatabaseWriter(database);
    }

    // video playlists (kind 8)

    public List<VideoPlaylist> getAll() {
        // Ordered by _date_added, ascending; there are no bound arguments, so the size is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist_video_table ORDER BY _date_added", 0);
        return readPlaylists(query);
    }

    public ArrayList<VideoPlaylist> getAllPlaylists() {
        return new ArrayList<>(getAll());
    }

    public VideoPlaylist getById(long dateAdded) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist_video_table WHERE _date_added = ?", 1);
        query.bindLong(1, dateAdded);
        List<VideoPlaylist> list = readPlaylists(query);
        // No matching row gives null; if several rows match, the first one read is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean exists(String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM playlist_video_table WHERE _playlist_name = ?)", 1);
        query.bindString(1, name);
        Cursor cursor = database.query(query);
        try {
            // EXISTS returns one row holding 1 or 0, so the result is true only when that value is
            // nonzero.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            // Cursor first, then query: releasing returns the query to Room's pool, and it must
            // not be used after that.
            query.release();
        }
    }

    public void insert(VideoPlaylist playlist) {
        writer().insert("playlist_video_table", values(playlist));
    }

    public void update(VideoPlaylist playlist) {
        // Matched on _date_added, so a playlist whose dateAdded has been changed updates the row
        // with the new value, not its old row.
        writer().update("playlist_video_table", values(playlist), "_date_added = ?",
                new Object[]{playlist.getDateAdded()});
    }

    public void delete(VideoPlaylist playlist) {
        writer().delete("playlist_video_table", "_date_added = ?", new Object[]{playlist.getDateAdded()});
    }

    private static ContentValues values(VideoPlaylist playlist) {
        ContentValues values = new ContentValues();
        values.put("_playlist_name", playlist.getPlaylistName());
        values.put("_video_id_list", Converters.toJson(playlist.getVideoIdList()));
        values.put("_date_added", playlist.getDateAdded());
        return values;
    }

    private List<VideoPlaylist> readPlaylists(RoomSQLiteQuery query) {
        Cursor cursor = database.query(query);
        try {
            List<VideoPlaylist> list = new ArrayList<>();
            // Indexes are looked up once per query; if a column is missing, getColumnIndexOrThrow
            // throws IllegalArgumentException.
            int name = cursor.getColumnIndexOrThrow("_playlist_name");
            int ids = cursor.getColumnIndexOrThrow("_video_id_list");
            int date = cursor.getColumnIndexOrThrow("_date_added");
            while (cursor.moveToNext()) {
                VideoPlaylist playlist = new VideoPlaylist();
                playlist.setPlaylistName(cursor.getString(name));
                List<Long> idList = Converters.fromJson(cursor.getString(ids));
                // A null from Converters.fromJson becomes an empty list, so a loaded playlist
                // never has a null id list.
                playlist.setVideoIdList(idList == null ? new ArrayList<>() : idList);
                playlist.setDateAdded(cursor.getLong(date));
                list.add(playlist);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // music history (kind 9)

    public void insert(MusicHistory history) {
        ContentValues values = new ContentValues();
        values.put("_music_id", history.getId());
        values.put("_current_position", history.getCurrentPosition());
        values.put("_date_added", history.getDateAdded());
        writer().insert("history_music_table", values);
    }

    public void deleteById(long id) {
        // Deletes every history row with that music id; if none match, nothing changes.
        writer().delete("history_music_table", "_music_id = ?", new Object[]{id});
    }

    /** Writes through Room's open helper, so that the invalidation tracker sees each change. */
    public static final class SQLiteDatabaseWriter {
        final RoomDatabase database;

        public SQLiteDatabaseWriter(RoomDatabase database) {
            this.database = database;
        }

        public void insert(String table, ContentValues values) {
            database.beginTransaction();
            try {
                // On a constraint conflict the existing row is replaced, so the insert does not
                // fail.
                database.getOpenHelper().getWritableDatabase().insert(table, SQLiteDatabase.CONFLICT_REPLACE, values);
                database.setTransactionSuccessful();
            } finally {
                // The transaction commits only if setTransactionSuccessful ran; an exception
                // before that rolls it back.
                database.endTransaction();
            }
        }

        public void update(String table, ContentValues values, String where, Object[] args) {
            database.beginTransaction();
            try {
                // Shares the replace policy with insert for any constraint conflict the update
                // hits.
                database.getOpenHelper().getWritableDatabase().update(table, SQLiteDatabase.CONFLICT_REPLACE, values, where, args);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        public void delete(String table, String where, Object[] args) {
            database.beginTransaction();
            try {
                database.getOpenHelper().getWritableDatabase().delete(table, where, args);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
