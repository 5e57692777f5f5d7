package pvm.hd.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.exoplayer2.Player;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.SeekBarListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private static VideoList video(String name) {
        VideoList v = new VideoList();
        v.setId(name.hashCode());
        v.setPath(new File("stubs/media/Camera/" + name).getAbsolutePath());
        v.setDisplayName(name);
        v.setDuration(2000);
        return v;
    }

    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static VideoPlayerActivity waitReady(VideoPlayerActivity activity) throws InterruptedException {
        for (int i = 0; i < 200 && activity.player.getPlaybackState() != Player.STATE_READY; i++) run(20);
        return activity;
    }

    @Before
    public void queue() {
        AppUtils.videoItems.clear();
        AppUtils.videoItems.add(video("VID_20240101_beach.mp4"));
        AppUtils.videoItems.add(video("VID_20240102_party.mp4"));
        AppUtils.selectedCount = 0;
        AppUtils.localeTag = "";
    }

    @Test
    public void playsPausesSeeksAndResumesWhereItWasLeft() throws Exception {
        VideoPlayerActivity activity = waitReady(Robolectric.buildActivity(VideoPlayerActivity.class).setup().get());
        assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
        assertEquals(2000, activity.player.getDuration());
        assertTrue(activity.player.isPlaying());
        run(500);
        assertTrue(activity.player.getCurrentPosition() > 0);

        activity.findViewById(R.id.exo_pause).performClick();
        assertFalse(activity.player.isPlaying());

        // A drag on the seek bar: start pauses, a user's change seeks, release plays on.
        SeekBarListener drag = new SeekBarListener(activity, 2);
        drag.onStartTrackingTouch(activity.seekBar);
        drag.onProgressChanged(activity.seekBar, 1200, true);
        run(100);
        assertEquals(1200, activity.player.getCurrentPosition());
        drag.onStopTrackingTouch(activity.seekBar);
        assertTrue(activity.player.getPlayWhenReady());
        activity.findViewById(R.id.exo_pause).performClick();
        run(100);
        long left = activity.player.getCurrentPosition();

        activity.findViewById(R.id.btn_bk).performClick();
        assertTrue(activity.isFinishing());

        VideoPlayerActivity again = waitReady(Robolectric.buildActivity(VideoPlayerActivity.class).setup().get());
        assertTrue(again.player.getCurrentPosition() >= left);
        assertTrue(again.player.getCurrentPosition() < left + 1000);

        // Previous from the first video stays on it; next goes on through the queue.
        again.findViewById(R.id.tv_rt).performClick();
        assertFalse(again.isFinishing());
        assertEquals(0, again.currentIndex);
        again.findViewById(R.id.tv_ff).performClick();
        assertEquals(1, again.currentIndex);
        assertEquals("VID_20240102_party.mp4", again.titleText.getText().toString());
    }
}
