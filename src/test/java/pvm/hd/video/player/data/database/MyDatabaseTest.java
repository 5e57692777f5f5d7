package pvm.hd.video.player.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pvm.hd.video.player.model.video.VideoPlaylist;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    @Test
    public void videoPlaylistKeepsItsVideoIdsByDateAdded() {
        MyDatabase db = MyDatabase.getInstance(RuntimeEnvironment.getApplication());
        VideoPlaylist playlist = new VideoPlaylist();
        playlist.setPlaylistName("Trips");
        playlist.setDateAdded(1234L);
        playlist.setVideoIdList(Arrays.asList(3L, 5L));
        db.videoPlaylistDao().insert(playlist);
        assertTrue(db.videoPlaylistDao().exists("Trips"));
        assertEquals(Arrays.asList(3L, 5L), db.videoPlaylistDao().getById(1234L).getVideoIdList());
        MyDatabase.INSTANCE = null;
    }
}
