/*
 * Checks that markPlayed stores a played flag for each video id. After flag 0, isPlayed knows the
 * id but getPlayed returns false. After flag 1, getPlayed returns true.
 */
package app.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayedVideoDbHelperTest {

    @Test
    public void aVideoMarkedUnplayedIsKnownButNotPlayed() {
        PlayedVideoDbHelper helper = new PlayedVideoDbHelper(RuntimeEnvironment.getApplication());
        helper.markPlayed(0, 7L);
        assertTrue(helper.isPlayed(7L));
        assertFalse(helper.getPlayed(7L));
        helper.markPlayed(1, 8L);
        assertTrue(helper.getPlayed(8L));
    }
}
