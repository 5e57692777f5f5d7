/*
 * Builds MusicService through Robolectric and gives it a queue of generated songs to check how
 * playNext and playPrevious move currentIndex. The test reads and writes the service's
 * currentIndex, musicList, currentSong and shuffleEnabled fields directly, so these must stay
 * reachable from the package.
 */
package pvm.hd.video.player.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pvm.hd.video.player.model.music.MusicList;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    /**
     * Each song gets a negative id (-1, -2, …), a display name and a file URI. The test only
     * checks the position in the queue.
     */
    private static MusicService serviceWith(int songs) {
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        ArrayList<MusicList> queue = new ArrayList<>();
        for (int i = 0; i < songs; i++) {
            MusicList song = new MusicList();
            song.setId(-1 - i);
            song.setDisplayName("song" + i + ".mp3");
            song.setUri("file:///music/song" + i + ".mp3");
            queue.add(song);
        }
        service.setPlaylist(queue);
        return service;
    }

    @Test
    public void nextAndPreviousWrapAroundTheQueue() {
        MusicService service = serviceWith(3);
        // From the last index of three songs, next wraps to 0 with currentSong following it, and
        // previous wraps back to 2.
        service.currentIndex = 2;
        service.playNext();
        assertEquals(0, service.currentIndex);
        assertSame(service.musicList.get(0), service.currentSong);
        service.playPrevious();
        assertEquals(2, service.currentIndex);
    }

    @Test
    public void shuffleNeverPicksTheSongThatIsPlaying() {
        MusicService service = serviceWith(4);
        service.shuffleEnabled = true;
        // If shuffle picked uniformly among all four songs, twenty steps would avoid repeating the
        // current one only with probability (3/4)^20, about 0.3%, so this loop would be likely to
        // catch a repeat.
        for (int i = 0; i < 20; i++) {
            int before = service.currentIndex;
            service.playNext();
            assertNotEquals(before, service.currentIndex);
        }
    }
}
