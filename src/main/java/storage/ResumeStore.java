package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.VideoResumeDbHelper;

/** The video list's hold on the resume positions: a video that is deleted loses its saved position. */
public final class ResumeStore {

    public final Context context;

    public ResumeStore(Context context) {
        this.context = context;
    }

    public final void markDeleted(String path) {
        SQLiteDatabase db = new VideoResumeDbHelper(context).getWritableDatabase();
        try {
            db.delete("VideoResumeTable", "video_path = ?", new String[]{path});
        } finally {
            db.close();
        }
    }
}
