/*
 * Saves a playlist of video ids 30, 1 and 2 in the Room database and puts only ids 2 and 30 into
 * ConnectionHolder's videoById map. VideoPlaylistTask.call is expected to return a Single with the
 * known videos in the playlist's own order. Id 1 is not in the map, so it is dropped, and 30 comes
 * before 2.
 */
package app.media.task;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.LongSparseArray;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.ConnectionHolder;
import cache.MusicCache;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.model.video.VideoPlaylist;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaylistTaskTest {

    @Test
    @SuppressWarnings("unchecked")
    public void playlistListsOnlyVideosStillOnTheDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VideoPlaylist playlist = new VideoPlaylist();
        playlist.setPlaylistName("Mix");
        playlist.setDateAdded(99L);
        playlist.setVideoIdList(Arrays.asList(30L, 1L, 2L));
        MyDatabase.getInstance(context).videoPlaylistDao().insert(playlist);
        VideoList kept = new VideoList();
        kept.setId(2L);
        ((LongSparseArray<VideoList>) ConnectionHolder.getInstance().videoById).put(2L, kept);
        VideoList first = new VideoList();
        first.setId(30L);
        ((LongSparseArray<VideoList>) ConnectionHolder.getInstance().videoById).put(30L, first);

        // call hands back a Single, not the list; blockingGet below subscribes and waits for its
        // value.
        Single<List<VideoList>> result = (Single<List<VideoList>>) new VideoPlaylistTask(new MusicCache(context, 26), playlist, 1).call();

        // in the playlist's order
        assertEquals(Arrays.asList(first, kept), result.blockingGet());
        // Drops the singleton so the next test opens a fresh database.
        MyDatabase.INSTANCE = null;
    }
}
