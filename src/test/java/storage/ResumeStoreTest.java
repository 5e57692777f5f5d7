/*
 * Checks under Robolectric that ResumeStore.markDeleted removes the saved resume row for one video
 * path and keeps the row of another path. The two rows are written straight into VideoResumeTable
 * through VideoResumeDbHelper before the store is called.
 */
package storage;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.VideoResumeDbHelper;

@RunWith(RobolectricTestRunner.class)
public class ResumeStoreTest {

    @Test
    public void aDeletedVideoLosesOnlyItsOwnResumePosition() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new VideoResumeDbHelper(context).getWritableDatabase();
        for (String path : new String[]{"/m/a.mp4", "/m/b.mp4"}) {
            ContentValues values = new ContentValues();
            values.put("video_path", path);
            values.put("video_time", 1000L);
            values.put("video_duration", 5000L);
            // Both rows get the same time and duration, so only video_path tells them apart and a
            // wrong match would show in the count.
            db.insert("VideoResumeTable", null, values);
        }

        new ResumeStore(context).markDeleted("/m/a.mp4");

        // A fresh helper reads the table after the store has written to it.
        db = new VideoResumeDbHelper(context).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT video_path FROM VideoResumeTable", null)) {
            // One row left out of two means exactly one row was deleted.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("/m/b.mp4", cursor.getString(0));
        }
    }
}
