package pvm.hd.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class PlayerGestureTest {
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipesSeekAndSetVolumeLongPressPlaysAtDoubleSpeed() throws Exception {
        VideoList v = new VideoList();
        v.setPath(new File("stubs/media/Camera/VID_20240101_beach.mp4").getAbsolutePath());
        v.setDisplayName("VID_20240101_beach.mp4");
        AppUtils.videoItems.clear();
        AppUtils.videoItems.add(v);
        AppUtils.selectedCount = 0;
        AppUtils.localeTag = "";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_SETTINGS");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        for (int i = 0; i < 200 && activity.player.getPlaybackState() != Player.STATE_READY; i++) run(20);
        activity.player.setPlayWhenReady(false);
        View view = activity.playerView;
        int w = view.getWidth();
        int h = view.getHeight();

        // A horizontal swipe over a sixtieth of the width seeks one second forward.
        long start = activity.player.getCurrentPosition();
        touch(view, MotionEvent.ACTION_DOWN, w * 0.25f, h * 0.5f);
        touch(view, MotionEvent.ACTION_MOVE, w * 0.25f + w / 60f, h * 0.5f);
        assertEquals(activity.seekBar.getProgress(), activity.player.getCurrentPosition());
        assertTrue(Math.abs(activity.player.getCurrentPosition() - start - 1000) < 100);
        assertEquals("[00:01]", activity.audioText.getText().toString());
        touch(view, MotionEvent.ACTION_UP, w * 0.25f + w / 60f, h * 0.5f);

        // An upward swipe on the right half raises the volume.
        AudioManager audio = activity.audioManager;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        activity.volumeView.setProgress(2);
        touch(view, MotionEvent.ACTION_DOWN, w * 0.75f, h * 0.55f);
        touch(view, MotionEvent.ACTION_MOVE, w * 0.75f, h * 0.45f);
        assertEquals(View.VISIBLE, activity.layoutTopBar.getVisibility());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        touch(view, MotionEvent.ACTION_UP, w * 0.75f, h * 0.45f);

        // A long press plays at 2x until the finger lifts.
        activity.player.setPlayWhenReady(true);
        touch(view, MotionEvent.ACTION_DOWN, w * 0.5f, h * 0.5f);
        run(800);
        assertEquals(2f, activity.player.getPlaybackParameters().speed, 0f);
        assertEquals(View.VISIBLE, activity.layoutOptions.getVisibility());
        touch(view, MotionEvent.ACTION_UP, w * 0.5f, h * 0.5f);
        assertEquals(1f, activity.player.getPlaybackParameters().speed, 0f);
    }
}
