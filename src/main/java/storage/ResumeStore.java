package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.VideoResumeDbHelper;

/** The saved resume positions of videos (VideoResumeTable); a deleted video's position is dropped. */
public final class ResumeStore {
    public final VideoResumeDbHelper helper;

    public ResumeStore(Context context) {
        this.helper = new VideoResumeDbHelper(context);
    }

    public final void markDeleted(String videoPath) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("VideoResumeTable", "video_path=?", new String[]{videoPath});
    }
}
