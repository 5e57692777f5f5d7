package tasks;

import android.util.LongSparseArray;

import java.util.HashSet;

import cache.ConnectionHolder;
import cache.MusicCache;

/**
 * A background step on the video repository. 9 (ObjectAdapter.refreshList): forgets the cached videos, so that the
 * next load reads the media store again.
 */
public final class StoreTask implements Runnable {
    public final MusicCache store;
    public final int kind;

    public StoreTask(MusicCache store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ConnectionHolder videos = ConnectionHolder.getInstance();
            synchronized (videos) {
                ((LongSparseArray<?>) videos.videoById).clear();
                ((HashSet<?>) videos.videoSet).clear();
                videos.cached = null;
            }
        }
    }
}
