/*
 * Static helpers used across the player: they format durations, dates, sizes and names, filter
 * music and video lists, rename and share audio files, mirror an arrow icon and check for a Cast
 * session. The class also holds process-wide state in public static fields, such as the media
 * lists, the selection counters, the locale and the playback flags, and callers read and write
 * these fields directly. Only the constructor fills the music and private-video directory paths,
 * so those fields stay null until an instance has been built.
 */
package pvm.hd.video.player.util;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoList;

public final class AppUtils {
    public static final String
            extraFromNotification = "EXTRA_FROM_NOTIFICATION",
            extraMusicArray = "EXTRA_MUSIC_ARRAY",
            extraMusicNumber = "EXTRA_MUSIC_NUMBER",
            extraMusicPlaying = "EXTRA_MUSIC_PLAYING",
            extraMusicSong = "EXTRA_MUSIC_SONG";
    public static String musicDirPath;
    public static String downloadDirPath;
    public static File privateVideoDir;
    /**
     * These are static, so every screen shares the same list objects: a change made by one screen
     * is seen by all, and the lists start empty again after a process restart.
     */
    public static ArrayList<MusicList> musicItems = new ArrayList<>();
    public static ArrayList<VideoList> videoItems = new ArrayList<>();
    /** The private videos shown by the private videos screen. */
    public static ArrayList videoList = new ArrayList<>();
    /** The songs dialog's shared list, renewed each time its view is made. */
    public static ArrayList cachedList = new ArrayList<>();
    public static int selectedIndex, selectedCount;

    public static String languageCode = "en";
    public static String localeTag = "";
    public static boolean isPipMode;

    /**
     * These flags live only in memory, so each new process starts from these defaults: ads on,
     * repeat off and shuffle on.
     */
    public static boolean
            adsEnabled = true,
            repeatEnabled = false,
            shuffleEnabled = true;

    /**
     * Building an instance only sets the static directory paths and creates any missing folders.
     * The result of mkdirs is not checked, so a folder that cannot be created leaves the path set
     * anyway.
     */
    public AppUtils() {
        musicDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                + "/HD Video Player";
        File repo = new File(musicDirPath);
        if (!repo.exists()) repo.mkdirs();

        // The folder name begins with a dot, which hides it by the Unix convention.
        privateVideoDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + "/HdPlayer/.private_videos"
        );
        if (!privateVideoDir.exists()) privateVideoDir.mkdirs();
    }

    /**
     * Builds H:MM:SS, or MM:SS below one hour. Hours are not padded, while minutes and seconds
     * always are. For example, 3,725,000 ms gives "1:02:05" and 65,000 ms gives "01:05".
     */
    public static String formatDuration(long ms) {
        StringBuilder durationBuilder = new StringBuilder();
        if (ms >= 1000 * 60 * 60) {
            int hours = (int) (ms / (1000 * 60 * 60));
            if (hours < 10) durationBuilder.append(hours).append(":");
            else {
                durationBuilder.append(hours).append(":");
            }
        }
        // The modulo removes the whole hours that were already printed: 3,725,000 / 60,000 = 62,
        // and 62 % 60 = 2.
        int minutes = (int) (ms / (60 * 1000)) % 60;
        if (minutes < 10) durationBuilder.append("0").append(minutes).append(":");
        else {
            durationBuilder.append(minutes).append(":");
        }
        int seconds = (int) (ms / 1000) % 60;
        if (seconds < 10) durationBuilder.append("0").append(seconds);
        else {
            durationBuilder.append(seconds);
        }
        return durationBuilder.toString();
    }

    /**
     * The value goes to Date as milliseconds since the epoch. It is formatted with English month
     * and day names whatever the device locale is.
     */
    public static String formatDate(long seconds, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date(seconds));
    }

    /**
     * Units step by powers of 1024, and the "##.##" pattern drops trailing zeros. For example, 512
     * gives "512 B", 1536 gives "1.5 KB" and 5,242,880 gives "5 MB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + " B";
        else if (size < 1048576) return new DecimalFormat("##.## KB").format(size / 1024.0f);
        else if (size < 1073741824) return new DecimalFormat("##.## MB").format(size / 1048576.0f);
        else return new DecimalFormat("##.## GB").format(size / 1073741824.0f);
    }

    /**
     * Only the final path segment is examined, so dots in folder names are ignored. For example,
     * "a.mp3" gives "mp3", while ".hidden" (dot at index 0) and "readme" both give "".
     */
    public static String getFileExtension(String path) {
        File file = new File(path);
        String fileName = file.getName();
        int lastDotIndex = fileName.lastIndexOf('.');
        return lastDotIndex > 0 ? fileName.substring(lastDotIndex + 1) : "";
    }

    /**
     * Returns a left-right mirrored copy of ic_arrow, or null when the resource yields no
     * drawable.
     */
    public static BitmapDrawable getMirroredDrawable(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow);
        if (drawable != null) {
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) bitmap = ((BitmapDrawable) drawable).getBitmap();
            else {
                // A drawable that is not a bitmap, such as a vector, is first drawn onto a new
                // bitmap at its intrinsic size, so the matrix has pixels to flip.
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            if (bitmap != null) {
                // Mirror the bitmap
                Matrix matrix = new Matrix();
                // An x scale of -1 flips the image horizontally. The final true argument turns on
                // filtering while the bitmap is copied.
                matrix.preScale(-1, 1);
                Bitmap mirroredBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        matrix,
                        true
                );
                return new BitmapDrawable(context.getResources(), mirroredBitmap);
            }
        }
        return null;
    }

    /**
     * The keyboard is dismissed for whichever window holds this view, so the view must be attached
     * for its token to be valid.
     */
    public static void hideKeyboard(View view) {
        view.getContext()
                .getSystemService(InputMethodManager.class)
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns true only when a current Cast session exists and reports itself connected. Having
     * the shared CastContext alone is not enough.
     */
    public static boolean isCastConnected(Context context) {
        CastContext castContext = CastContext.getSharedInstance(context);
        SessionManager sessionManager = castContext.getSessionManager();
        CastSession castSession = sessionManager.getCurrentCastSession();
        return castSession != null && castSession.isConnected();
    }

    /**
     * Cuts at the last dot in the whole string: "song.mp3" gives "song", "song" comes back
     * unchanged, and null returns null.
     */
    public static String removeExtension(String filename) {
        if (filename == null) return null;
        int cut = filename.lastIndexOf('.');
        if (cut == -1) return filename;
        return filename.substring(0, cut);
    }

    /**
     * Renames the file inside its own folder, so rename must be a bare file name and not a path.
     * An existing target stops the rename and shows a toast, and so does a failed renameTo.
     */
    public static void renameMusicFile(
            Context context,
            MusicList item,
            String rename,
            MediaScannerConnection.OnScanCompletedListener scanCompletedListener
    ) {
        File file = new File(item.getPath());
        File from = new File(file.getAbsolutePath());
        String to = new File(file.getAbsoluteFile().getParent(), rename).getPath();
        File toFile = new File(to);
        if (toFile.exists()) {
            Toast.makeText(context,
                    context.getResources().getString(R.string.file_already_exist),
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            if (from.renameTo(toFile)) {
                // Both paths are scanned so the media index picks up the new file and drops the
                // entry for the old path. The listener is called once per path.
                String[] songPaths = {toFile.getPath(), from.getPath()};
                MediaScannerConnection.scanFile(
                        context,
                        songPaths,
                        null,
                        scanCompletedListener
                );
            } else {
                Toast.makeText(context,
                        context.getResources().getString(R.string.somethings_went_wrong),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    /**
     * Case-insensitive substring match on the display name, keeping the input order. Every element
     * must be a MusicList or the cast throws. An empty query matches everything, because
     * contains("") is always true.
     */
    public static ArrayList filterMusic(String query, List list) {
        ArrayList filtered = new ArrayList();
        for (Object music : list) {
            MusicList musicModel = (MusicList) music;
            if (musicModel.getDisplayName().toLowerCase().contains(query.toLowerCase())) {
                filtered.add(musicModel);
            }
        }
        return filtered;
    }

    /**
     * Matches videos in the same way as filterMusic, and the list must hold only VideoList items.
     */
    public static ArrayList filterVideos(String query, ArrayList list) {
        ArrayList<VideoList> filtered = new ArrayList<>();
        for (VideoList video : (ArrayList<VideoList>) list) {
            if (video.getDisplayName().toLowerCase().contains(query.toLowerCase())) {
                filtered.add(video);
            }
        }
        return filtered;
    }

    /**
     * The file is shared through a content URI from FileProvider rather than a file path. Any
     * failure, including a path outside the provider's configured roots, ends in the toast.
     */
    public static void shareMusic(Context context, MusicList item) {
        try {
            Intent shareIntent;
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            // The authority built here must match the provider declared by the app, or
            // getUriForFile throws.
            String fileProviderAuthority = context.getPackageName() + ".provider";
            shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                            context,
                            fileProviderAuthority,
                            new File(item.getPath())
                    )
            );
            // This flag lets the receiving app read the content URI without needing storage
            // permission itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(shareIntent, "Share via");
            context.startActivities(new Intent[]{chooser});
        } catch (Exception ignored) {
            Toast.makeText(context,
                    context.getResources().getString(R.string.somethings_went_wrong),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Unlike formatDuration, this pads the hour to two digits and prints it only when it is above
     * zero. For example, 3,725,000 ms gives "01:02:05" and 65,000 ms gives "01:05".
     */
    public static String formatTime(Long millis) {
        long seconds = millis / 1000;
        long hour = (seconds / 3600) % 24;
        long minute = (seconds / 60) % 60;
        seconds = seconds % 60;
        if (hour > 0)
            return String.format("%02d:%02d:%02d", hour, minute, seconds);
        return String.format("%02d:%02d", minute, seconds);
    }
}
