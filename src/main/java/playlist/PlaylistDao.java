/*
 * Reads and writes playlist_music_table through a Room database. Queries go through read, which
 * maps each row to a MusicPlaylist and then closes the cursor and releases the query. Writes build
 * their columns in values and go through DatabaseDao.SQLiteDatabaseWriter. _date_added is each
 * playlist's key for getById, update and delete, and the song ids are kept as one JSON column.
 */
package playlist;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import dao.DatabaseDao;
import pvm.hd.video.player.data.database.Converters;
import pvm.hd.video.player.model.music.MusicPlaylist;

/** DAO of MyDatabase's music playlists (playlist_music_table). */
public final class PlaylistDao {

    public final RoomDatabase database;

    public PlaylistDao(RoomDatabase database) {
        this.database = database;
    }

    public List<MusicPlaylist> getAll() {
        // Rows are ordered by creation time ascending, so the oldest playlist comes first.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM playlist_music_table ORDER BY _date_added", 0));
    }

    public ArrayList<MusicPlaylist> getAllPlaylists() {
        // The same rows as getAll, copied into an ArrayList.
        return new ArrayList<>(getAll());
    }

    public MusicPlaylist getById(long dateAdded) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist_music_table WHERE _date_added = ?", 1);
        query.bindLong(1, dateAdded);
        List<MusicPlaylist> list = read(query);
        // No match gives null; if two playlists share a creation time, only the first row read is
        // returned.
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean exists(String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM playlist_music_table WHERE _playlist_name = ?)", 1);
        query.bindString(1, name);
        Cursor cursor = database.query(query);
        try {
            // EXISTS yields 1 or 0, and an empty cursor also counts as false.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            // Closing in finally releases the cursor and the query even when reading throws.
            query.release();
        }
    }

    public void insert(MusicPlaylist playlist) {
        new DatabaseDao.SQLiteDatabaseWriter(database).insert("playlist_music_table", values(playlist));
    }

    public void update(MusicPlaylist playlist) {
        // Rows are matched by _date_added, so the name and id list can change but the creation
        // time must stay the same for the row to be found.
        new DatabaseDao.SQLiteDatabaseWriter(database).update("playlist_music_table", values(playlist),
                "_date_added = ?", new Object[]{playlist.getDateAdded()});
    }

    public void delete(MusicPlaylist playlist) {
        new DatabaseDao.SQLiteDatabaseWriter(database).delete("playlist_music_table", "_date_added = ?",
                new Object[]{playlist.getDateAdded()});
    }

    private static ContentValues values(MusicPlaylist playlist) {
        ContentValues values = new ContentValues();
        values.put("_playlist_name", playlist.getPlaylistName());
        // Converters writes the id list as JSON text here, and read turns it back with
        // Converters.fromJson.
        values.put("_music_id_list", Converters.toJson(playlist.getMusicIdList()));
        values.put("_date_added", playlist.getDateAdded());
        return values;
    }

    private List<MusicPlaylist> read(RoomSQLiteQuery query) {
        Cursor cursor = database.query(query);
        try {
            List<MusicPlaylist> list = new ArrayList<>();
            // Column indices are looked up once; a missing column throws before any row is read.
            int name = cursor.getColumnIndexOrThrow("_playlist_name");
            int ids = cursor.getColumnIndexOrThrow("_music_id_list");
            int date = cursor.getColumnIndexOrThrow("_date_added");
            while (cursor.moveToNext()) {
                MusicPlaylist playlist = new MusicPlaylist();
                playlist.setPlaylistName(cursor.getString(name));
                List<Long> idList = Converters.fromJson(cursor.getString(ids));
                // A null from fromJson becomes an empty list, so callers can add ids without a
                // null check.
                playlist.setMusicIdList(idList == null ? new ArrayList<>() : idList);
                playlist.setDateAdded(cursor.getLong(date));
                list.add(playlist);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
