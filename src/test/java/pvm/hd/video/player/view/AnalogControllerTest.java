/*
 * Lays out AnalogController at 200 by 240 pixels inside a FrameLayout and sends it raw touch
 * events to check how a touch position maps to a level from 0 to 100 on a 270-degree scale. The
 * level is read both through the progress listener and through getProgress.
 */
package pvm.hd.video.player.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalogControllerTest {

    /**
     * Builds a single-pointer event at the given point, with down time and event time both set to
     * now, dispatches it, and recycles it because MotionEvent objects are pooled.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void turningTheKnobReportsItsLevel() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        AnalogController knob = new AnalogController(RuntimeEnvironment.getApplication());
        parent.addView(knob);
        // layout sets the bounds directly, so the knob has its size without a measure pass.
        knob.layout(0, 0, 200, 240);
        // A one-element array lets the lambda store the last reported level.
        int[] reported = {-1};
        knob.setOnProgressChangedListener(progress -> reported[0] = progress);

        touch(knob, MotionEvent.ACTION_DOWN, 100, 0);   // straight up: half way round the 270-degree scale
        assertEquals(50, reported[0]);
        // 225 / 270 × 100 = 83.33, which is truncated to 83.
        touch(knob, MotionEvent.ACTION_MOVE, 200, 100); // right: 225 of 270 degrees
        // getProgress and the listener must agree on the same level.
        assertEquals(83, knob.getProgress());
        assertEquals(83, reported[0]);
        touch(knob, MotionEvent.ACTION_MOVE, 100, 199); // the dead zone at the bottom leaves the level alone
        assertEquals(83, knob.getProgress());
    }
}
