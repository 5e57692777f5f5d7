package pvm.hd.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PrivateVideoLockerActivityTest {

    private static PrivateVideoLockerActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateVideoLockerActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PrivateVideoLockerActivity.class, intent).setup().get();
    }

    private static void type(PrivateVideoLockerActivity activity, String pin) {
        for (int i = 0; i < pin.length(); i++) {
            activity.pinBoxes[i].setText(pin.substring(i, i + 1));
        }
    }

    @Test
    public void pinIsSetTwiceThenOnlyThatPinUnlocks() {
        PrivateVideoLockerActivity set = open(0);
        type(set, "1234");
        type(set, "1234");
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(set).getResultCode());

        PrivateVideoLockerActivity unlock = open(1);
        type(unlock, "9999");
        assertFalse(unlock.isFinishing());
        type(unlock, "1234");
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(unlock).getResultCode());
    }
}
