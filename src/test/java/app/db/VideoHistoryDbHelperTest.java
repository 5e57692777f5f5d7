/*
 * Inserts two history rows straight into VideoHistoryTable through the helper's writable database
 * and then deletes one by its path with deleteByPath. It reads the table back with raw SQL to
 * confirm that only the other row is left.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoHistoryDbHelperTest {

    @Test
    public void deleteByPathRemovesOnlyThatVideo() {
        VideoHistoryDbHelper helper = new VideoHistoryDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Only video_path is set on each row, so the test depends on the table accepting rows with
        // its other columns left empty.
        for (String path : new String[]{"/m/a.mp4", "/m/b.mp4"}) {
            ContentValues values = new ContentValues();
            values.put("video_path", path);
            db.insert("VideoHistoryTable", null, values);
        }
        helper.deleteByPath("/m/a.mp4");
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT video_path FROM VideoHistoryTable", null);
        // A count of exactly 1 fails both a delete that matched every path and one that matched
        // none.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("/m/b.mp4", cursor.getString(0));
        cursor.close();
    }
}
