/*
 * Keeps per-video played flags in the SQLite database "PlayedVideoDB", version 1, whose single
 * table is created from createTableSql when the database is first opened. markPlayed adds a row on
 * every call. isPlayed and getPlayed both count rows matching the video id. onUpgrade leaves the
 * schema and data unchanged.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.text.SqlText;

public final class PlayedVideoDbHelper extends SQLiteOpenHelper {

    public static final String createTableSql = SqlText.concat("CREATE TABLE ", "PlayedVideoTable", "(", "id",
            " integer primary key autoincrement, ").append("video_id").append(" INTEGER,").append("is_played")
            .append(" INTEGER );").toString();

    public PlayedVideoDbHelper(Context context) {
        super(context, "PlayedVideoDB", null, 1);
    }

    /**
     * True as soon as any row exists for the id, even a row whose is_played was stored as 0.
     */
    public final boolean isPlayed(long videoId) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM PlayedVideoTable WHERE video_id=?", new String[]{String.valueOf(videoId)});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    public final void markPlayed(int isPlayed, long videoId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("video_id", videoId);
        values.put("is_played", isPlayed);
        // insert never replaces an earlier row, so marking the same video twice leaves two rows
        // with that video_id.
        db.insert("PlayedVideoTable", null, values);
    }

    public final Boolean getPlayed(long videoId) {
        // Unlike isPlayed, only rows with is_played equal to 1 count, so a video marked with 0
        // gives false.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM PlayedVideoTable WHERE video_id=? AND is_played=1", new String[]{String.valueOf(videoId)});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        // The primitive result is boxed, so this never returns null.
        return exists;
    }

    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
