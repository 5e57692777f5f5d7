/*
 * STAND-IN for the device's audio decoder, for runs under Robolectric: its ShadowMediaPlayer plays nothing and
 * knows no file until told its length. registerLibrary gives each song that the media stand-in lists its real
 * duration (as read from the file by the MediaStore stand-in), under the URIs and paths the app plays it by.
 */
package standin;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

public final class AudioDecoderStandIn {

    private AudioDecoderStandIn() {
    }

    /** Registers every audio file of the library; returns how many. */
    public static int registerLibrary(Context context) {
        int count = 0;
        String[] columns = {"_id", "_data", "duration"};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, null)) {
            if (cursor == null) {
                return 0;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                int duration = (int) cursor.getLong(2);
                register(context, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id), path, duration);
                count++;
            }
        }
        return count;
    }

    /** Registers one file under its content URI, its file URI and its path. */
    public static void register(Context context, Uri contentUri, String path, int durationMs) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(durationMs, 0);
        if (contentUri != null) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, contentUri), info);
        }
        if (path != null) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(new File(path))), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        }
    }
}
