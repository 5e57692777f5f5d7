/*
 * Updates a renamed or moved video once the media scanner finishes with its file. When the scanner
 * returns a content URI, the shared VideoList entry takes the new name, path, URI and row id, and
 * is re-keyed in the ConnectionHolder cache. A UiTask is then posted to the main thread. A null
 * URI leaves everything unchanged.
 */
package app.music.search;

import android.content.ContentUris;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import java.util.HashSet;

import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.model.video.VideoList;

import app.base.ui.UiTask;
import cache.ConnectionHolder;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final VideoListFragment fragment;
    public final VideoList video;
    public final String baseName;
    public final String extension;
    public final String path;
    public final int action;

    public MediaScanListener(VideoListFragment fragment, VideoList video,
                             String baseName, String extension, String path, int action) {
        this.fragment = fragment;
        this.video = video;
        this.baseName = baseName;
        this.extension = extension;
        this.path = path;
        this.action = action;
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        if (uri != null) {
            String str = baseName + extension;
            VideoList video = this.video;
            video.setDisplayName(str);
            video.setPath(path);
            video.setUri(uri.toString());
            long newId;
            try {
                newId = ContentUris.parseId(uri);
            }
            catch (Exception ignored) {
                newId = 0;
            }
            // The entry must be removed under its old id before setId, or the old key would stay
            // in the cache.
            ConnectionHolder.getInstance().remove(video.getId());

            video.setId(newId);
            ConnectionHolder instance = ConnectionHolder.getInstance();
            ((LongSparseArray) instance.videoById).put(video.getId(), video);
            ((HashSet) instance.videoSet).add(video);
            instance.cached = null;
            // The scanner calls back off the main thread, so UI work is handed to the main looper.
            new Handler(Looper.getMainLooper()).post(new UiTask(this, 9));
        }
    }
}
