/*
 * Checks that MediaUtil keeps favourite music ids as a list stored under the FAVORITE_MUSIC_ID key
 * of the default shared preferences. The PreferenceStore instance is created and then discarded,
 * so only its constructor's effect on static state matters; MediaUtil's static calls depend on
 * that state.
 */
package pvm.hd.video.player.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MusicFavoriteTest {

    @Test
    public void favouriteToggleIsKeptInFavoriteMusicId() {
        new PreferenceStore(RuntimeEnvironment.getApplication(), 1);
        MediaUtil.setMusicFavorite(7L, true);
        MediaUtil.setMusicFavorite(9L, true);
        // Marking 7 and 9 and then unmarking 7 leaves only 9, which is stored as the text [9].
        MediaUtil.setMusicFavorite(7L, false);

        assertFalse(MediaUtil.isMusicFavorite(7L));
        assertTrue(MediaUtil.isMusicFavorite(9L));
        String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("FAVORITE_MUSIC_ID", "");
        assertEquals("[9]", stored);
    }
}
