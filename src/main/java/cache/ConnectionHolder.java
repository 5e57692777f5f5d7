package cache;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import pvm.hd.video.player.model.video.VideoList;

/**
 * The device's videos, filled by the video scan (VideoTask kind 1) and read by id by the favourites,
 * playlists and recent lists.
 */
public final class ConnectionHolder {

    private static ConnectionHolder instance;

    /** Videos by id (a LongSparseArray of VideoList). */
    public Object videoById = new LongSparseArray<VideoList>();
    /** All videos (a HashSet of VideoList). */
    public Object videoSet = new HashSet<VideoList>();
    /** The videos newest first, built on demand; null after each change. */
    public List<VideoList> cached;

    public static synchronized ConnectionHolder getInstance() {
        if (instance == null) {
            instance = new ConnectionHolder();
        }
        return instance;
    }

    /** All videos, most recently modified first (the "recent" list). */
    @SuppressWarnings("unchecked")
    public synchronized List<VideoList> getVideos() {
        if (cached == null) {
            ArrayList<VideoList> list = new ArrayList<>((HashSet<VideoList>) videoSet);
            Collections.sort(list, (a, b) -> Long.compare(b.getDate(), a.getDate()));
            cached = list;
        }
        return cached;
    }

    @SuppressWarnings("unchecked")
    public synchronized void remove(long id) {
        VideoList video = ((LongSparseArray<VideoList>) videoById).get(id);
        ((LongSparseArray<VideoList>) videoById).remove(id);
        if (video != null) {
            ((HashSet<VideoList>) videoSet).remove(video);
        }
        cached = null;
    }

    public void deleteVideo(long id) {
        remove(id);
    }
}
