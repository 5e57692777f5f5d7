/*
 * Reads a single column for a URI. A file: URI is answered from the File itself. Any other URI
 * runs a one-column ContentResolver query and reads the first row. A null cursor, no rows, a null
 * cell or any exception gives null for strings and 0 for longs.
 */
package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/** Reads one column of a document's row (display name, size, last modified) through the ContentResolver. */
public final class FileUtils {

    private FileUtils() {
    }

    public static String queryString(Context context, Uri uri, String column) {
        if ("file".equals(uri.getScheme())) {
            // a plain file has no provider row: its name is the file's
            return "_display_name".equals(column) ? new File(uri.getPath()).getName() : null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            // Only the first row is read, and a null cell counts as having no value.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            // The cursor is closed on every path, including the early returns inside try.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static long queryLong(Context context, Uri uri, String column) {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            // For a file, _size gives its length and last_modified gives epoch milliseconds; any
            // other column gives 0. Both give 0 if the file is missing.
            return "_size".equals(column) ? file.length() : "last_modified".equals(column) ? file.lastModified() : 0L;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return 0L;
        } catch (Exception e) {
            return 0L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
