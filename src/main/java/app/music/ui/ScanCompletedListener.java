/*
 * Reacts to a MediaScannerConnection scan result for a song's path. When the scan returns a uri,
 * it sets the song's display name, path, uri and id from that result, moves the song to its new id
 * in the shared MusicCache, and posts a follow-up task to the main looper. The two modes do the
 * same updates and differ only in the task they post. A null uri leaves the song and the cache
 * untouched.
 */
package app.music.ui;

import android.content.ContentUris;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import androidx.fragment.app.Fragment;

import java.util.HashSet;

import app.base.ui.UiTask;
import app.dispatch.DispatchRunnable;
import cache.MusicCache;
import pvm.hd.video.player.model.music.MusicList;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Fragment fragment;
    public final MusicList song;
    public final String suffix;
    public final String path;
    public final int number;
    public final int mode;

    public ScanCompletedListener(Fragment fragment, MusicList song, String suffix, String path, int number, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.song = song;
        this.suffix = suffix;
        this.path = path;
        this.number = number;
    }

    @Override
    public final void onScanCompleted(String tempUri, Uri uri) {
        switch (this.mode) {
            case 0:
                if (uri != null) {
                    // The display name is the last path segment, so "/music/a.mp3" becomes
                    // "a.mp3".
                    String displayName = new java.io.File(this.path).getName();
                    this.song.setDisplayName(displayName);

                    MusicList musicList = this.song;
                    musicList.setPath(this.path);
                    musicList.setUri(uri.toString());

                    // If parseId throws, for example when the uri has no numeric last segment, the
                    // id stays 0 and the song is cached under 0.
                    long mediaId = 0;
                    try {
                        mediaId = ContentUris.parseId(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Removal must use the old id, before setId replaces it, or the old cache
                    // entry would remain.
                    MusicCache.getInstance().remove(song.getId());

                    this.song.setId(mediaId);

                    // Re-adds the song keyed by its new id and puts it in the shared set.
                    MusicCache cache = MusicCache.getInstance();
                    ((LongSparseArray) cache.musicById).put(song.getId(), song);
                    ((HashSet) cache.shared).add(song);

                    // Mode 0 posts a UiTask built with this listener.
                    new Handler(Looper.getMainLooper()).post(new UiTask(this, 5));
                }
                break;

            default:
                if (uri != null) {
                    String displayName = new java.io.File(this.path).getName();
                    this.song.setDisplayName(displayName);

                    MusicList musicList = this.song;
                    musicList.setPath(this.path);
                    musicList.setUri(uri.toString());

                    long mediaId = 0;
                    try {
                        mediaId = ContentUris.parseId(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    MusicCache.getInstance().remove(song.getId());

                    this.song.setId(mediaId);

                    MusicCache cache = MusicCache.getInstance();
                    ((LongSparseArray) cache.musicById).put(song.getId(), song);
                    ((HashSet) cache.shared).add(song);

                    // Every other mode posts a DispatchRunnable instead.
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 10));
                }
                break;
        }
    }
}
