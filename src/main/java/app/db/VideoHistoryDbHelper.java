/*
 * Manages the SQLite database "VideoHistoryDB", version 1, with one history table holding a
 * video's id, path, name, size and duration per row. onCreate and onUpgrade run the same CREATE
 * statement. An upgrade drops the table first, so stored history is discarded on any version
 * change. deleteByPath removes every row whose path matches exactly.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class VideoHistoryDbHelper extends SQLiteOpenHelper {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public VideoHistoryDbHelper(Context context) {
        super(context, "VideoHistoryDB", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE VideoHistoryTable (id INTEGER PRIMARY KEY AUTOINCREMENT, video_id INTEGER,video_path TEXT,video_name TEXT,video_size INTEGER,video_duration INTEGER)");
    }

    public final void deleteByPath(String videoPath) {
        SQLiteDatabase db2 = getWritableDatabase();
        db2.delete("VideoHistoryTable", "video_path = ?", new String[]{videoPath});
        // Closing here means the next getWritableDatabase call on this helper reopens the
        // database.
        db2.close();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS VideoHistoryTable");
        db.execSQL("CREATE TABLE VideoHistoryTable (id INTEGER PRIMARY KEY AUTOINCREMENT, video_id INTEGER,video_path TEXT,video_name TEXT,video_size INTEGER,video_duration INTEGER)");
    }
}
