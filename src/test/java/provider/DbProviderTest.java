/*
 * Checks DbProvider.playlistExists against a playlist written through MyDatabase's
 * musicPlaylistDao. The provider is created with new and its context field is assigned by hand
 * before use.
 */
package provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicPlaylist;

@RunWith(RobolectricTestRunner.class)
public class DbProviderTest {

    @Test
    public void aSavedMusicPlaylistNameExists() {
        DbProvider provider = new DbProvider();
        // The same application context later opens MyDatabase for the insert, so the provider and
        // the test reach the same database.
        provider.context = RuntimeEnvironment.getApplication();
        MusicPlaylist playlist = new MusicPlaylist();
        playlist.setPlaylistName("Road");
        playlist.setDateAdded(5L);
        MyDatabase.getInstance(provider.context).musicPlaylistDao().insert(playlist);
        // The match is by name: "Road" was saved and "Home" never was.
        assertTrue(provider.playlistExists("Road"));
        assertFalse(provider.playlistExists("Home"));
    }
}
