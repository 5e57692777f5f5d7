/*
 * Starts DirectPlayerActivity from a VIEW intent for a video file and calls its seek bar listener
 * directly, taking the listener from Robolectric's SeekBar shadow. It checks that starting a drag
 * pauses the player and shows layoutAudio, and that releasing the bar resumes playback and hides
 * that layout again.
 */
package pvm.hd.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DirectPlayerSeekTest {
    @Test
    public void draggingTheSeekBarPausesAndShowsTheSeekOverlayUntilReleased() {
        File file = new File("stubs/media/Camera/VID_20240102_party.mp4");
        // The activity is opened the way another app would hand it a file: ACTION_VIEW with a file
        // URI and a video MIME type.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/mp4");
        DirectPlayerActivity activity = Robolectric.buildActivity(DirectPlayerActivity.class, view).setup().get();
        // Taking the listener from the shadow tests the listener the activity installed during
        // setup, not a new one.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.seekBar).getOnSeekBarChangeListener();

        listener.onStartTrackingTouch(activity.seekBar);
        assertFalse(activity.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, activity.layoutAudio.getVisibility());

        // onProgressChanged is never called between start and stop, so only these two handlers set
        // the state checked here.
        listener.onStopTrackingTouch(activity.seekBar);
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals(View.GONE, activity.layoutAudio.getVisibility());
    }
}
