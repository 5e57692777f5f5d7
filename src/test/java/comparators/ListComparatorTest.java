/*
 * Checks that ListComparator, built with the argument 7, orders MusicArtist objects by artist name
 * regardless of case and puts an artist with a null name ahead of every named one.
 */
package comparators;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pvm.hd.video.player.model.music.MusicArtist;

public class ListComparatorTest {

    private static MusicArtist artist(String name) {
        MusicArtist artist = new MusicArtist();
        artist.setArtistName(name);
        return artist;
    }

    @Test
    public void artistsSortByNameIgnoringCaseWithUnnamedFirst() {
        // The null name starts in the middle of the list, so finding it at index 0 shows that the
        // comparator orders null names and doesn't just leave them where they were.
        List<MusicArtist> artists = new ArrayList<>(Arrays.asList(artist("beta"), artist("Alpha"), artist(null), artist("gamma")));
        artists.sort(new ListComparator(7));
        assertEquals(null, artists.get(0).getArtistName());
        assertEquals("Alpha", artists.get(1).getArtistName());
        assertEquals("beta", artists.get(2).getArtistName());
        assertEquals("gamma", artists.get(3).getArtistName());
    }
}
