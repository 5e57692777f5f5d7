/*
 * Loads videos from MediaStore or from the ConnectionHolder cache, chosen by kind, and returns
 * each result in a completed Single. Kind 1 scans every video, sets the new flag through
 * PlayedVideoDbHelper, and replaces ConnectionHolder's id map and set. Kind 0 (favorites) and the
 * default kind (stored playlists) keep only ids found in that map, so they rely on a prior kind 1
 * scan. Kind 2 repeats the scan but groups videos into folders by bucket and leaves the cache
 * alone. manager supplies a VideoSource through musicById or a PlaylistStore through shared, which
 * gives each kind its Context.
 */
package app.media.task;

import source.VideoSource;
import source.PlaylistStore;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.model.video.VideoPlaylist;

import pvm.hd.video.player.util.MediaUtil;

import cache.MusicCache;
import cache.ConnectionHolder;

import app.db.PlayedVideoDbHelper;

import io.reactivex.Single;

public final class VideoTask implements Callable {

    /**
     * 0 is favorites, 1 is a full scan into the cache, 2 is the folder view, and any other value
     * is playlists.
     */
    public final int kind;
    public final MusicCache manager;

    public VideoTask(MusicCache musicCache, int i) {
        this.kind = i;
        this.manager = musicCache;
     }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Favorites keep only ids present in the video cache, and the trimmed set is saved
                // back. An empty cache therefore clears all favorites.
                ArrayList<VideoList> videoLists = new ArrayList();
                HashSet<Long> validFavoriteIds = new HashSet();
                for (Long id : MediaUtil.getFavoriteVideoIds()) {
                    VideoList video = (VideoList) ((LongSparseArray) ConnectionHolder.getInstance().videoById).get(id);
                    if (video != null) {
                        videoLists.add(video);
                        validFavoriteIds.add(id);
                    }
                }
                MediaUtil.saveFavoriteVideoIds(validFavoriteIds);
                return Single.just(videoLists);
            case 1:
                VideoSource source = (VideoSource) this.manager.musicById;
                LongSparseArray videoById = new LongSparseArray();
                HashSet videoSet = new HashSet();
                Context context = source.context;
                PlayedVideoDbHelper seenTracker = new PlayedVideoDbHelper(context);
                String[] projection = new String[]{"_id", "_data", "_display_name", "duration", "_size", "resolution", "date_modified", "mime_type"};
                // API 29 and later query the volume-specific URI; item URIs below are still built
                // on EXTERNAL_CONTENT_URI.
                Uri contentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // Rows come newest-modified first, though the HashSet below does not keep that
                // order.
                Cursor videoCursor = context.getContentResolver().query(contentUri, projection, null, null, "date_modified DESC");
                if (videoCursor != null) {
                    try {
                        int columnIndexOrThrow = videoCursor.getColumnIndexOrThrow("_id");
                        int columnIndexOrThrow2 = videoCursor.getColumnIndexOrThrow("_data");
                        int columnIndexOrThrow3 = videoCursor.getColumnIndexOrThrow("_display_name");
                        int columnIndexOrThrow4 = videoCursor.getColumnIndexOrThrow("duration");
                        int columnIndexOrThrow5 = videoCursor.getColumnIndexOrThrow("_size");
                        int columnIndexOrThrow6 = videoCursor.getColumnIndexOrThrow("resolution");
                        int columnIndexOrThrow7 = videoCursor.getColumnIndexOrThrow("date_modified");
                        int columnIndexOrThrow8 = videoCursor.getColumnIndexOrThrow("mime_type");
                        // one week ago, in seconds
                        long weekAgo = (System.currentTimeMillis() / 1000) - 604800;

                        while (videoCursor.moveToNext()) {
                            VideoList video = new VideoList();
                            long j2 = videoCursor.getLong(columnIndexOrThrow);
                            long j3 = videoCursor.getLong(columnIndexOrThrow7);
                            video.setId(j2);
                            video.setUri(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j2).toString());
                            video.setPath(videoCursor.getString(columnIndexOrThrow2));
                            video.setDisplayName(videoCursor.getString(columnIndexOrThrow3));
                            video.setDuration(videoCursor.getLong(columnIndexOrThrow4));
                            video.setSize(videoCursor.getLong(columnIndexOrThrow5));
                            video.setResolution(videoCursor.getString(columnIndexOrThrow6));
                            // date_modified is read in seconds and stored in milliseconds; for
                            // example, 1,600,000 s becomes 1,600,000,000 ms.
                            video.setDate(j3 * 1000);
                            video.setMimeType(videoCursor.getString(columnIndexOrThrow8));
                            // A video modified within the last week is marked with 0 the first
                            // time it is seen, and is flagged new while getPlayed returns false.
                            // Older videos are marked with 1 the first time and are never flagged
                            // new. With weekAgo at 1,000,000, a row at 1,000,500 takes the first
                            // branch and one at 999,000 the second.
                            if (j3 >= weekAgo) {
                                if (!seenTracker.isPlayed(j2)) {
                                    seenTracker.markPlayed(0, j2);
                                }
                                video.setNew(!seenTracker.getPlayed(j2));
                            } else {
                                if (!seenTracker.isPlayed(j2)) {
                                    seenTracker.markPlayed(1, j2);
                                }
                                video.setNew(false);
                            }
                            videoSet.add(video);
                            // A later row with the same id overwrites the earlier entry in the
                            // map.
                            videoById.put(video.getId(), video);
                        }
                    } finally {
                        // The cursor is closed even if a column lookup throws, and the exception
                        // still propagates.
                        videoCursor.close();
                    }
                }
                // The map and set are replaced wholesale, and the cached field is set to null
                // alongside them.
                ConnectionHolder videoCache = ConnectionHolder.getInstance();
                videoCache.videoById = videoById;
                videoCache.videoSet = videoSet;
                videoCache.cached = null;
                // Built from the HashSet, so callers get no date order.
                return Single.just(new ArrayList<>(videoSet));

            case 2:
                // Folder view: the same per-video fields and new-flag rules as kind 1, but rows
                // are grouped by bucket_id and the cache is left unchanged.
                VideoSource videoSource = (VideoSource)this.manager.musicById;
                ArrayList<VideoList> videoLists2 = new ArrayList();
                ArrayList<VideoList> videoList3 = new ArrayList();
                PlayedVideoDbHelper tracker = new PlayedVideoDbHelper(videoSource.context);
                HashMap<String, VideoFolder> videoFolderMap = new HashMap();
                // Always queries EXTERNAL_CONTENT_URI whatever the API level, sorted newest first,
                // so each folder's list keeps that order.
                Cursor cursor = videoSource.context.getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                "bucket_id",
                                "bucket_display_name",
                                "_id",
                                "_data",
                                "_display_name",
                                "duration",
                                "_size",
                                "resolution",
                                "date_modified",
                                "mime_type"
                        }, null, null,
                        "date_modified DESC");

                if (cursor != null) {
                    try {
                        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("bucket_id");
                        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("bucket_display_name");
                        int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("_id");
                        int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("_data");
                        int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("_display_name");
                        int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("duration");
                        int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("_size");
                        int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("resolution");
                        int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("date_modified");
                        int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("mime_type");
                        // Holds the one-week-ago cutoff in seconds, the same as kind 1.
                        long currentTimeMillis = (System.currentTimeMillis() / 1000) - 604800;

                        while (cursor.moveToNext()) {
                            String string = cursor.getString(columnIndexOrThrow);
                            VideoList videoList33 = new VideoList();
                            long j2 = cursor.getLong(columnIndexOrThrow3);
                            long j3 = cursor.getLong(columnIndexOrThrow9);
                            videoList33.setId(j2);
                            videoList33.setUri(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j2).toString());
                            videoList33.setPath(cursor.getString(columnIndexOrThrow4));
                            videoList33.setDisplayName(cursor.getString(columnIndexOrThrow5));
                            videoList33.setDuration(cursor.getLong(columnIndexOrThrow6));
                            videoList33.setSize(cursor.getLong(columnIndexOrThrow7));
                            videoList33.setResolution(cursor.getString(columnIndexOrThrow8));
                            videoList33.setDate(j3 * 1000);
                            videoList33.setMimeType(cursor.getString(columnIndexOrThrow10));
                            if (j3 >= currentTimeMillis) {
                                if (!tracker.isPlayed(j2)) {
                                    tracker.markPlayed(0, j2);
                                }
                                videoList33.setNew(!tracker.getPlayed(j2));
                            } else {
                                if (!tracker.isPlayed(j2)) {
                                    tracker.markPlayed(1, j2);
                                }
                                videoList33.setNew(false);
                            }
                            videoList3.add(videoList33);
                            // A folder is created on its bucket's first row and named from that
                            // row's bucket_display_name; later rows just append. For example,
                            // three rows with bucket_id b1 give one folder holding three videos.
                            VideoFolder videoFolder = videoFolderMap.get(string);
                            if (videoFolder == null) {
                                videoFolder = new VideoFolder();
                                videoFolder.setFolderName(cursor.getString(columnIndexOrThrow2));
                                videoFolderMap.put(string, videoFolder);
                            }
                            videoFolder.getVideoList().add(videoList33);
                        }
                    } catch (Throwable th) {
                        // Tries to close before rethrowing; a failure while closing is attached as
                        // suppressed, so the original error still surfaces.
                        try {
                            cursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Folder order follows HashMap iteration. With no rows or a null cursor, the empty
                // list is returned.
                return Single.just(videoFolderMap.size() > 0 ? new ArrayList(videoFolderMap.values()) : videoLists2);
            default:
                // Stored video playlists get their id lists trimmed to videos found in videoById,
                // in their original order. Only the returned objects change; no DAO update is made
                // here.
                ArrayList<VideoPlaylist> videoPlaylists2 = new ArrayList(MyDatabase.getDatabase(((PlaylistStore) manager.shared).context).videoPlaylistDao().getAll());
                Iterator it = videoPlaylists2.iterator();
                while (it.hasNext()) {
                    VideoPlaylist videoPlaylist = (VideoPlaylist) it.next();
                    List<Long> videoIdList = videoPlaylist.getVideoIdList();
                    ArrayList videoIdList2 = new ArrayList();
                    for (Long l : videoIdList) {
                        VideoList videoList4 = (VideoList) ((LongSparseArray) ConnectionHolder.getInstance().videoById).get(l.longValue());
                        if (videoList4 != null) {
                            videoIdList2.add(l);
                        }
                    }
                    videoPlaylist.setVideoIdList(videoIdList2);
                }
                return Single.just(videoPlaylists2);
        }
    }
}
