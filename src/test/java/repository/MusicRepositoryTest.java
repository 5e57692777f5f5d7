/*
 * Checks MusicRepository.getSongsByArtist against MediaStoreProvider, registered through
 * Robolectric under the MediaStore authority. The test first finds the id of the artist named Test
 * Band in the artists table. It then expects every song returned for that id to carry that artist,
 * and the song names to be exactly two known files.
 */
package repository;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pvm.hd.video.player.model.music.MusicList;
import standin.mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MusicRepositoryTest {

    @Test
    public void songsOfAnArtistAreOnlyThatArtistsSongs() {
        // Registering the provider under MediaStore.AUTHORITY makes the content resolver send this
        // test's MediaStore queries to it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        MusicRepository repository = new MusicRepository();
        // The repository's context is assigned by hand, and the repository queries through that
        // context's content resolver.
        repository.context = RuntimeEnvironment.getApplication();

        // If no artist row is named Test Band, the id stays -1 and the final name check fails.
        long artistId = -1;
        try (Cursor artists = repository.context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "artist"}, null, null, null)) {
            // Every row is checked, and if more than one row matches, the last match wins.
            while (artists.moveToNext()) {
                if ("Test Band".equals(artists.getString(1))) {
                    artistId = artists.getLong(0);
                }
            }
        }

        List<String> names = new ArrayList<>();
        for (MusicList song : repository.getSongsByArtist(artistId)) {
            assertEquals("Test Band", song.getArtist());
            names.add(song.getDisplayName());
        }
        // Sorting removes any dependence on the order in which the repository returns the songs.
        Collections.sort(names);
        assertEquals("[evening_song.mp3, morning_tune.mp3]", names.toString());
    }
}
