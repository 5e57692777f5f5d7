/*
 * Static media helpers: they store favourite music and video ids, resolve a content URI to a
 * MusicList, read artist and title, and load down-sampled album art. Favourites are kept as JSON
 * sets of ids in PreferenceStore's static preferences, one key for music and one for video. Each
 * setter reads the whole set, changes one id and writes the whole set back. Album art is read from
 * the file's embedded picture and decoded in two passes so that only a reduced bitmap is
 * allocated.
 */
package pvm.hd.video.player.util;

import prefs.PreferenceStore;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Set;

import cache.MusicCache;
import pvm.hd.video.player.model.music.MusicList;

public abstract class MediaUtil {
    /**
     * Adding an id that is already present, or removing one that is absent, leaves the set
     * unchanged, but the set is still rewritten.
     */
    public static void setMusicFavorite(long id, boolean favorite) {
        Set<Long> favoriteIds = getFavoriteMusicIds();
        if (favorite) {
            favoriteIds.add(id);
        } else {
            favoriteIds.remove(id);
        }
        saveFavoriteMusicIds(favoriteIds);
    }

    // مشابه برای ویدیو
    public static void setVideoFavorite(long id, boolean favorite) {
        // Uses the same read, change and write cycle as setMusicFavorite, but on the video key.
        Set<Long> favoriteIds = getFavoriteVideoIds();
        if (favorite)
            favoriteIds.add(id);
        else
            favoriteIds.remove(id);
        saveFavoriteVideoIds(favoriteIds);
    }

    public static boolean isMusicFavorite(long id) {
        return getFavoriteMusicIds().contains(id);
    }

    /**
     * The first pass reads only the image size, and the second decodes with the computed sample
     * size. Note the argument order: w and h here are passed to getSampleSize as reqWidth and
     * reqHeight.
     */
    public static Bitmap decodeSampledBitmap(int w, int h, byte[] blob) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(blob, 0, blob.length, options);
        // Calculate inSampleSize
        options.inSampleSize = getSampleSize(options.outHeight, options.outWidth, h, w);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(blob, 0, blob.length, options);
    }

    /**
     * Doubles the sample size while both halved dimensions still reach the request, so the decoded
     * image never falls below it. For example, 2000x1000 with a 200x200 request: 1000/1 and 500/1
     * pass giving 2, 500 and 250 pass giving 4, then 250 and 125 fail, so the result is 4 and the
     * image is 500x250.
     */
    private static int getSampleSize(int height, int width, int reqHeight, int reqWidth) {
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * A missing or empty entry gives a new empty set. Otherwise Gson rebuilds the set from the
     * stored JSON array.
     */
    public static Set<Long> getFavoriteMusicIds() {
        String json = PreferenceStore.preferences.getString("FAVORITE_MUSIC_ID", "");
        if (TextUtils.isEmpty(json)) return new HashSet<>();
        return (Set<Long>) new Gson().fromJson(json, new TypeToken<Set<Long>>() {
        }.getType());
    }

    public static Set<Long> getFavoriteVideoIds() {
        String json = PreferenceStore.preferences.getString("FAVORITE_VIDEO_ID", "");
        if (TextUtils.isEmpty(json)) return new HashSet<>();
        return (Set<Long>) new Gson().fromJson(json, new TypeToken<Set<Long>>() {
        }.getType());
    }

    /**
     * Returns "Unknown Artist" when the query gives no cursor, no row or no ARTIST column, or when
     * the value is null. The cursor is closed whenever one was returned.
     */
    public static String getArtist(Context musicPlayerActivity, Uri uri) {
        String result = null;

        String[] projection = {MediaStore.Audio.Media.ARTIST};
        Cursor cursor = musicPlayerActivity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int artistIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                if (artistIndex != -1) {
                    result = cursor.getString(artistIndex);
                }
            }
            cursor.close();
        }

        return result != null ? result : "Unknown Artist";
    }

    /**
     * Finds the file path from the "_data" column, or from the URI path when the query returns no
     * cursor. Any exception leaves the path null. A matching path returns the cached MusicList
     * from MusicCache. Otherwise a new item is built from the URI with its title and artist, which
     * costs two more queries.
     */
    public static MusicList getMusicList(Context musicPlayerActivity, Uri uri) {
        MusicList musicList = null;

        String path = null;
        try {
            Cursor cursor = musicPlayerActivity.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                path = uri.getPath();
            } else {
                try {
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndex("_data");
                    path = cursor.getString(idx);
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception ignored) {
            path = null;
        }

        if (path != null) {
            // The match is exact string equality, so the same file reached by a different path
            // spelling is not found.
            for (MusicList list : (HashSet<MusicList>) MusicCache.getInstance().shared) {
                if (list.getPath().equals(path)) {
                    musicList = list;
                    break;
                }
            }
        }

        if (musicList == null) {
            musicList = new MusicList();
            musicList.setUri(uri.toString());
            musicList.setDisplayName(getTitle(musicPlayerActivity, uri));
            musicList.setArtist(getArtist(musicPlayerActivity, uri));
        }

        return musicList;
    }

    /**
     * Works like getArtist but reads TITLE, falling back to "Unknown Song".
     */
    public static String getTitle(Context musicPlayerActivity, Uri uri) {
        String result = null;

        String[] projection = {MediaStore.Audio.Media.TITLE};
        Cursor cursor = musicPlayerActivity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int titleIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                if (titleIndex != -1) {
                    result = cursor.getString(titleIndex);
                }
            }
            cursor.close();
        }

        return result != null ? result : "Unknown Song";
    }

    /**
     * Converts dp to pixels with the system density, so 48 dp at density 3.0 gives 144 px. It
     * returns null when there is no embedded picture or when any step throws. Because the sample
     * size is a power of two, the bitmap is at least sizePx on each side and is not scaled to that
     * size exactly.
     */
    public static Bitmap loadAlbumArt(Context context, Uri musicUri, int sizeDp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int sizePx = (int) (sizeDp * displayMetrics.density);

        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, musicUri);
                byte[] art = retriever.getEmbeddedPicture();

                if (art != null) {
                    return MediaUtil.decodeSampledBitmap(sizePx, sizePx, art);
                }
            } finally {
                // Release runs in finally, so the retriever is freed even when setDataSource or
                // decoding throws.
                retriever.release();
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Writes the entire set as a JSON array, replacing the previous value.
     */
    public static void saveFavoriteMusicIds(Set<Long> set) {
        String json = new Gson().toJson(set, new TypeToken<Set<Long>>() {
        }.getType());
        PreferenceStore.editor.putString("FAVORITE_MUSIC_ID", json);
        PreferenceStore.editor.apply();
    }

    public static void saveFavoriteVideoIds(Set<Long> set) {
        String json = new Gson().toJson(set, new TypeToken<Set<Long>>() {
        }.getType());
        PreferenceStore.editor.putString("FAVORITE_VIDEO_ID", json);
        PreferenceStore.editor.apply();
    }
}
