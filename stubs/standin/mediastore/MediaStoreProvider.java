/*
 * STAND-IN for Android's media provider (the content provider behind MediaStore, authority "media").
 * It is not part of the app: a device's MediaStore cannot run on the JVM, so under Robolectric this provider
 * answers the MediaStore queries the app makes from the files of a data folder (default "stubs/media",
 * set by the system property "media.dir" or by setRoot) and of the external storage directory.
 * Each query rescans those folders into a small SQLite index (kept in the app's databases folder, so ids stay
 * the same from one run to the next) and runs the caller's projection, selection and sort order on it.
 * Deletes remove the row and its file; an update of _display_name renames the file, as MediaStore does.
 * Register it in a test or run with Robolectric:
 *     Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
 * Video: mp4/mkv/webm/3gp/mov/avi; audio: mp3/m4a/aac/wav/ogg/flac/ac3. Duration and size of MP4 files are read
 * from their moov box, title/artist/album/duration of MP3 files from their ID3v2 tag and first frame.
 */
package standin.mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = MediaStore.AUTHORITY;
    private static File root;

    private SQLiteDatabase db;

    /** The data folder whose files answer the queries. */
    public static void setRoot(File folder) {
        root = folder;
    }

    public static File getRoot() {
        if (root != null) return root;
        return new File(System.getProperty("media.dir", "stubs/media")).getAbsoluteFile();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private synchronized SQLiteDatabase db() {
        if (db == null) {
            File file = getContext().getDatabasePath("media_provider_standin.db");
            file.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                    + " _display_name TEXT, title TEXT, media_type INTEGER, mime_type TEXT, _size INTEGER,"
                    + " date_added INTEGER, date_modified INTEGER, duration INTEGER, width INTEGER, height INTEGER,"
                    + " resolution TEXT, bucket_id TEXT, bucket_display_name TEXT, relative_path TEXT,"
                    + " artist TEXT, album TEXT, artist_id INTEGER, album_id INTEGER, year INTEGER, is_music INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS names (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, name TEXT,"
                    + " UNIQUE(kind, name))");
            db.execSQL("CREATE VIEW IF NOT EXISTS video AS SELECT * FROM files WHERE media_type = 3");
            db.execSQL("CREATE VIEW IF NOT EXISTS audio AS SELECT * FROM files WHERE media_type = 2");
            db.execSQL("CREATE VIEW IF NOT EXISTS albums AS SELECT album_id AS _id, album_id, album, artist,"
                    + " artist_id, COUNT(*) AS numsongs, MIN(year) AS minyear, MAX(year) AS maxyear"
                    + " FROM audio GROUP BY album_id");
            db.execSQL("CREATE VIEW IF NOT EXISTS artists AS SELECT artist_id AS _id, artist_id, artist,"
                    + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks"
                    + " FROM audio GROUP BY artist_id");
        }
        return db;
    }

    /** The table or view that a MediaStore uri names, and the row id it carries (or -1). */
    private static String[] target(Uri uri) {
        List<String> seg = uri.getPathSegments();
        // e.g. external/video/media[/id], external/audio/media[/id], external/audio/albums, external/file[/id]
        String table;
        int idIndex;
        if (seg.size() >= 3 && seg.get(1).equals("video") && seg.get(2).equals("media")) {
            table = "video";
            idIndex = 3;
        } else if (seg.size() >= 3 && seg.get(1).equals("audio") && seg.get(2).equals("media")) {
            table = "audio";
            idIndex = 3;
        } else if (seg.size() >= 3 && seg.get(1).equals("audio") && seg.get(2).equals("albums")) {
            table = "albums";
            idIndex = 3;
        } else if (seg.size() >= 3 && seg.get(1).equals("audio") && seg.get(2).equals("artists")) {
            table = "artists";
            idIndex = 3;
        } else if (seg.size() >= 2 && (seg.get(1).equals("file") || seg.get(1).equals("files"))) {
            table = "files";
            idIndex = 2;
        } else {
            // Only the video and audio media, audio albums and artists, and file or files
            // collections are understood; other MediaStore collections, such as images, playlists,
            // genres or downloads, throw here instead of being served.
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        String id = seg.size() > idIndex ? seg.get(idIndex) : null;
        return new String[]{table, id};
    }

    private static String withId(String selection, String id) {
        if (id == null) return selection;
        String byId = "_id = " + Long.parseLong(id);
        return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] t = target(uri);
        rescan();
        Cursor cursor = db().query(t[0], projection, withId(selection, t[1]), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String[] t = target(uri);
        // A collection uri without an id gives null here, whereas MediaStore answers it with a
        // vnd.android.cursor.dir type.
        if (t[1] == null) return null;
        try (Cursor c = db().query("files", new String[]{"mime_type"}, "_id = ?", new String[]{t[1]}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString("_data");
        // Only values whose _data names an existing file make a row, and every other given column
        // is ignored in favour of what the file itself yields; an insert that gives just a display
        // name and relative path returns null here, whereas MediaStore creates a new item for it.
        if (path == null) return null;
        File file = new File(path);
        if (!file.isFile()) return null;
        long id = index(file);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] t = target(uri);
        rescan();
        String where = withId(selection, t[1]);
        List<String> paths = new ArrayList<>();
        try (Cursor c = db().query(t[0].equals("albums") || t[0].equals("artists") ? "audio" : t[0],
                new String[]{"_data"}, where, selectionArgs, null, null, null)) {
            while (c.moveToNext()) paths.add(c.getString(0));
        }
        int count = 0;
        for (String path : paths) {
            new File(path).delete();
            count += db().delete("files", "_data = ?", new String[]{path});
        }
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] t = target(uri);
        rescan();
        String where = withId(selection, t[1]);
        List<Long> ids = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        try (Cursor c = db().query(t[0], new String[]{"_id", "_data"}, where, selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
                paths.add(c.getString(1));
            }
        }
        int count = 0;
        for (int i = 0; i < ids.size(); i++) {
            ContentValues row = new ContentValues(values);
            // Only a _display_name change moves the file; a new relative_path is written to the
            // row as it stands and the file stays where it is, whereas MediaStore moves the file.
            String name = values.getAsString("_display_name");
            if (name != null) {
                // MediaStore renames the file itself when its display name changes.
                File from = new File(paths.get(i));
                File to = new File(from.getParentFile(), name);
                if (!to.equals(from)) {
                    if (to.exists() || !from.renameTo(to)) throw new IllegalStateException("Cannot rename " + from);
                    row.put("_data", to.getAbsolutePath());
                    row.put("title", stripExtension(name));
                }
            }
            count += db().update("files", row, "_id = ?", new String[]{String.valueOf(ids.get(i))});
        }
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String[] t;
        try {
            t = target(uri);
        } catch (IllegalArgumentException e) {
            throw new FileNotFoundException(uri.toString());
        }
        if (t[1] == null || t[0].equals("albums") || t[0].equals("artists")) throw new FileNotFoundException(uri.toString());
        try (Cursor c = db().query("files", new String[]{"_data"}, "_id = ?", new String[]{t[1]}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // MediaStore.createDeleteRequest/createWriteRequest ask the provider for a consent PendingIntent; files
        // here belong to the app, so no consent is ever needed and there is none to give.
        return null;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
        getContext().getContentResolver().notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
        getContext().getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
    }

    /** Brings the index in line with the files on disk: new files get the next id, gone files leave. */
    public synchronized void rescan() {
        Set<String> seen = new HashSet<>();
        List<File> roots = new ArrayList<>();
        roots.add(getRoot());
        File external = Environment.getExternalStorageDirectory();
        if (external != null) roots.add(external.getAbsoluteFile());
        for (File r : roots) collect(r, seen);
        List<String> gone = new ArrayList<>();
        try (Cursor c = db().query("files", new String[]{"_data"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                if (!seen.contains(c.getString(0))) gone.add(c.getString(0));
            }
        }
        for (String path : gone) db().delete("files", "_data = ?", new String[]{path});
    }

    private void collect(File dir, Set<String> seen) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) {
                collect(f, seen);
            } else if (mediaType(f.getName()) != 0) {
                String path = f.getAbsolutePath();
                if (seen.add(path)) index(f);
            }
        }
    }

    private long index(File f) {
        String path = f.getAbsolutePath();
        try (Cursor c = db().query("files", new String[]{"_id", "_size", "date_modified"}, "_data = ?",
                new String[]{path}, null, null, null)) {
            if (c.moveToFirst() && c.getLong(1) == f.length() && c.getLong(2) == f.lastModified() / 1000) {
                return c.getLong(0);
            }
        }
        String name = f.getName();
        int type = mediaType(name);
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("_display_name", name);
        v.put("title", stripExtension(name));
        v.put("media_type", type);
        v.put("mime_type", mimeType(name));
        v.put("_size", f.length());
        v.put("date_modified", f.lastModified() / 1000);
        File parent = f.getParentFile();
        v.put("bucket_id", String.valueOf(parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
        v.put("bucket_display_name", parent.getName());
        // Only the parent folder's name is kept, so a file in Movies/Trips gets Trips/, whereas
        // MediaStore stores the whole path below the volume root, Movies/Trips/.
        v.put("relative_path", parent.getName() + "/");
        Meta meta = type == 3 || name.toLowerCase(Locale.ROOT).endsWith(".m4a") ? readMp4(f) : readMp3(f);
        v.put("duration", meta.durationMs);
        if (type == 3) {
            v.put("width", meta.width);
            v.put("height", meta.height);
            if (meta.width > 0) v.put("resolution", meta.width + "\u00d7" + meta.height);
        } else {
            if (meta.title != null) v.put("title", meta.title);
            String artist = meta.artist != null ? meta.artist : "<unknown>";
            String album = meta.album != null ? meta.album : parent.getName();
            v.put("artist", artist);
            v.put("album", album);
            v.put("artist_id", nameId("artist", artist));
            v.put("album_id", nameId("album", album));
            v.put("year", meta.year);
            // Every audio file is flagged as music here, whereas MediaStore leaves the flag off
            // for files in folders such as Ringtones, Alarms, Notifications and Podcasts.
            v.put("is_music", 1);
        }
        try (Cursor c = db().query("files", new String[]{"_id"}, "_data = ?", new String[]{path}, null, null, null)) {
            if (c.moveToFirst()) {
                long id = c.getLong(0);
                db().update("files", v, "_id = ?", new String[]{String.valueOf(id)});
                return id;
            }
        }
        v.put("date_added", System.currentTimeMillis() / 1000);
        return db().insert("files", null, v);
    }

    private long nameId(String kind, String name) {
        try (Cursor c = db().query("names", new String[]{"_id"}, "kind = ? AND name = ?", new String[]{kind, name},
                null, null, null)) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        ContentValues v = new ContentValues();
        v.put("kind", kind);
        v.put("name", name);
        return db().insert("names", null, v);
    }

    static int mediaType(String name) {
        String ext = extension(name);
        // A file with any other extension, images among them, is never indexed, so it cannot be
        // queried, opened or deleted through this provider.
        switch (ext) {
            case "mp4": case "mkv": case "webm": case "3gp": case "mov": case "avi": case "m4v":
                return 3;
            case "mp3": case "m4a": case "aac": case "wav": case "ogg": case "flac": case "ac3":
                return 2;
            default:
                return 0;
        }
    }

    static String mimeType(String name) {
        String ext = extension(name);
        switch (ext) {
            case "mp4": case "m4v": return "video/mp4";
            case "mkv": return "video/x-matroska";
            case "webm": return "video/webm";
            case "3gp": return "video/3gpp";
            case "mov": return "video/quicktime";
            case "avi": return "video/avi";
            case "mp3": return "audio/mpeg";
            case "m4a": return "audio/mp4";
            case "aac": return "audio/aac";
            case "wav": return "audio/x-wav";
            case "ogg": return "audio/ogg";
            case "flac": return "audio/flac";
            case "ac3": return "audio/ac3";
            default: return "application/octet-stream";
        }
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? name : name.substring(0, dot);
    }

    static final class Meta {
        long durationMs;
        int width;
        int height;
        int year;
        String title;
        String artist;
        String album;
    }

    /** Reads duration (mvhd) and the video track's size (tkhd) of an MP4 file. */
    static Meta readMp4(File f) {
        Meta m = new Meta();
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            walkBoxes(in, 0, in.length(), m);
        } catch (IOException | RuntimeException ignored) {
        }
        return m;
    }

    private static void walkBoxes(RandomAccessFile in, long start, long end, Meta m) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] typeBytes = new byte[4];
            in.readFully(typeBytes);
            String type = new String(typeBytes, StandardCharsets.ISO_8859_1);
            int header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) return;
            long body = pos + header;
            switch (type) {
                case "moov": case "trak": case "mdia": case "minf":
                    walkBoxes(in, body, pos + size, m);
                    break;
                case "mvhd": {
                    int version = in.readUnsignedByte();
                    in.skipBytes(3);
                    long timescale;
                    long duration;
                    if (version == 1) {
                        in.skipBytes(16);
                        timescale = in.readInt() & 0xffffffffL;
                        duration = in.readLong();
                    } else {
                        in.skipBytes(8);
                        timescale = in.readInt() & 0xffffffffL;
                        duration = in.readInt() & 0xffffffffL;
                    }
                    if (timescale > 0) m.durationMs = duration * 1000 / timescale;
                    break;
                }
                case "tkhd": {
                    // width and height are the last 8 bytes of the box, as 16.16 fixed point
                    in.seek(pos + size - 8);
                    int w = in.readInt() >>> 16;
                    int h = in.readInt() >>> 16;
                    if (w > 0 && h > 0 && m.width == 0) {
                        m.width = w;
                        m.height = h;
                    }
                    break;
                }
                default:
                    break;
            }
            pos += size;
        }
    }

    private static final int[] MP3_BITRATES_V1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] MP3_BITRATES_V2_L3 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};

    /** Reads the ID3v2 text frames and the duration of a constant-bitrate MP3 file. */
    static Meta readMp3(File f) {
        Meta m = new Meta();
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            long audioStart = 0;
            byte[] head = new byte[10];
            in.readFully(head);
            if (head[0] == 'I' && head[1] == 'D' && head[2] == '3') {
                int version = head[3];
                int tagSize = ((head[6] & 0x7f) << 21) | ((head[7] & 0x7f) << 14) | ((head[8] & 0x7f) << 7) | (head[9] & 0x7f);
                audioStart = 10 + tagSize;
                long p = 10;
                while (p + 10 <= audioStart) {
                    in.seek(p);
                    byte[] id = new byte[4];
                    in.readFully(id);
                    int frameSize = in.readInt();
                    if (version == 4) {
                        frameSize = ((frameSize >> 24 & 0x7f) << 21) | ((frameSize >> 16 & 0x7f) << 14)
                                | ((frameSize >> 8 & 0x7f) << 7) | (frameSize & 0x7f);
                    }
                    in.skipBytes(2);
                    if (id[0] == 0 || frameSize <= 0) break;
                    String frame = new String(id, StandardCharsets.ISO_8859_1);
                    if (frame.startsWith("T") && frameSize < 4096) {
                        byte[] data = new byte[frameSize];
                        in.readFully(data);
                        String text = decodeText(data);
                        switch (frame) {
                            case "TIT2": m.title = text; break;
                            case "TPE1": m.artist = text; break;
                            case "TALB": m.album = text; break;
                            case "TYER": case "TDRC":
                                try {
                                    m.year = Integer.parseInt(text.length() >= 4 ? text.substring(0, 4) : text);
                                } catch (NumberFormatException ignored) {
                                }
                                break;
                            default: break;
                        }
                    }
                    p += 10 + frameSize;
                }
            }
            // first frame header after the tag
            in.seek(audioStart);
            long limit = Math.min(in.length(), audioStart + 65536);
            for (long p = audioStart; p + 4 <= limit; p++) {
                in.seek(p);
                int b1 = in.readUnsignedByte();
                int b2 = in.readUnsignedByte();
                if (b1 != 0xff || (b2 & 0xe0) != 0xe0) continue;
                int b3 = in.readUnsignedByte();
                int version = (b2 >> 3) & 3; // 3 = MPEG1, 2 = MPEG2, 0 = MPEG2.5
                boolean mpeg1 = version == 3;
                int kbps = (mpeg1 ? MP3_BITRATES_V1_L3 : MP3_BITRATES_V2_L3)[b3 >> 4];
                int rateIndex = (b3 >> 2) & 3;
                int sampleRate = rateIndex == 3 ? 0 : new int[]{44100, 48000, 32000}[rateIndex] / (mpeg1 ? 1 : version == 2 ? 2 : 4);
                // a Xing/Info frame at the start counts the frames of the whole file
                byte[] first = new byte[64];
                in.seek(p);
                in.readFully(first);
                String text = new String(first, StandardCharsets.ISO_8859_1);
                int xing = Math.max(text.indexOf("Xing"), text.indexOf("Info"));
                if (xing > 0 && xing + 12 <= first.length && (first[xing + 7] & 1) != 0 && sampleRate > 0) {
                    long frames = ((first[xing + 8] & 0xffL) << 24) | ((first[xing + 9] & 0xff) << 16)
                            | ((first[xing + 10] & 0xff) << 8) | (first[xing + 11] & 0xff);
                    m.durationMs = frames * (mpeg1 ? 1152 : 576) * 1000 / sampleRate;
                } else if (kbps > 0) {
                    m.durationMs = (in.length() - p) * 8 / kbps;
                }
                break;
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return m;
    }

    private static String decodeText(byte[] data) {
        if (data.length == 0) return "";
        int enc = data[0];
        java.nio.charset.Charset cs = enc == 1 ? StandardCharsets.UTF_16 : enc == 2 ? StandardCharsets.UTF_16BE
                : enc == 3 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1;
        String s = new String(data, 1, data.length - 1, cs);
        int nul = s.indexOf('\0');
        return (nul >= 0 ? s.substring(0, nul) : s).trim();
    }
}
