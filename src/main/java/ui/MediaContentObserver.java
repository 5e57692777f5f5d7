/*
 * Reloads a screen's list when the media store reports a change. The kind picks the fragment type
 * that owner is cast to and the loader method called on that fragment's presenter. A fragment
 * whose presenter is null is skipped, so no reload happens then. The handler passed to the
 * constructor decides the thread that onChange runs on.
 */
package ui;

import android.database.ContentObserver;
import android.os.Handler;

import app.music.presenter.FolderListLoader;
import app.music.presenter.VideoListLoader;
import app.music.search.VideoFolderFragment;
import app.music.ui.PlaylistFragment;
import app.music.ui.SongListFragment;
import presenter.VideoListPresenter;
import presenters.VideoFolderPresenter;
import pvm.hd.video.player.fragment.video.VideoListFragment;

/**
 * Watches the media store and reloads the screen that owns it when media change. Kind 2: the songs list;
 * 3: the music playlists; 5: the video folders; 6: the all-videos list.
 */
public final class MediaContentObserver extends ContentObserver {
    /**
     * Must match kind, or the cast in onChange throws ClassCastException on the first change.
     */
    public final Object owner;
    public final int kind;

    public MediaContentObserver(Object owner, Handler handler, int kind) {
        // With a non-null handler, change notices are delivered on that handler's thread.
        super(handler);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (kind) {
            case 2: {
                // The songs list reloads through loadVideos on its VideoListLoader presenter.
                SongListFragment fragment = (SongListFragment) owner;
                if (fragment.presenter != null) {
                    ((VideoListLoader) fragment.presenter).loadVideos();
                }
                break;
            }
            case 3: {
                // The music playlists reload through loadFolders on a FolderListLoader presenter.
                PlaylistFragment fragment = (PlaylistFragment) owner;
                if (fragment.presenter != null) {
                    ((FolderListLoader) fragment.presenter).loadFolders();
                }
                break;
            }
            case 5: {
                VideoFolderFragment fragment = (VideoFolderFragment) owner;
                if (fragment.presenter != null) {
                    ((VideoFolderPresenter) fragment.presenter).loadFolders();
                }
                break;
            }
            // Any kind other than 2, 3 and 5 is treated as the all-videos list, 6 included.
            default: {
                VideoListFragment fragment = (VideoListFragment) owner;
                if (fragment.presenter != null) {
                    ((VideoListPresenter) fragment.presenter).loadVideos();
                }
                break;
            }
        }
    }
}
