package pvm.hd.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.Player;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DirectPlayerActivityTest {
    @Test
    public void playsTheVideoAnotherAppHandsIn() throws Exception {
        File file = new File("stubs/media/Camera/VID_20240102_party.mp4");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/mp4");
        DirectPlayerActivity activity = Robolectric.buildActivity(DirectPlayerActivity.class, view).setup().get();
        for (int i = 0; i < 200 && activity.player.getPlaybackState() != Player.STATE_READY; i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
        assertTrue(activity.player.isPlaying());
        assertEquals(file.getName(), activity.titleText.getText().toString());
    }
}
