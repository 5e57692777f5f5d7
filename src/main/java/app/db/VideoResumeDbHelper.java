/*
 * Manages the SQLite database "VideoResumeDB", version 1, creating its table from createTableSql
 * when the database is first opened. onUpgrade leaves existing schema and rows unchanged.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.text.SqlText;

public final class VideoResumeDbHelper extends SQLiteOpenHelper {
    /**
     * Matches the table name written into createTableSql, so code querying the table can use this
     * constant instead of repeating the literal.
     */
    public static final String tableName = "VideoResumeTable";

    public static final String createTableSql = SqlText.finish(SqlText.concat("CREATE TABLE ", "VideoResumeTable", "(", "id",
            " integer primary key autoincrement, ").append("video_path").append(" TEXT,").append("video_time")
            .append(" INTEGER,"), "video_duration", " INTEGER );");

    public VideoResumeDbHelper(Context context) {
        super(context, "VideoResumeDB", null, 1);
    }

    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
