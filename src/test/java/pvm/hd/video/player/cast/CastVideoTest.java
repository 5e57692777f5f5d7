/*
 * Follows one video through casting under Robolectric. VideoPlayerActivity opens on a single
 * prepared VideoList, and its media route button starts a cast session whose RemoteMediaClient
 * must be loading a URL from the activity's local HTTP server. The test then downloads that URL
 * and runs WebService on a worker thread to check which files it serves. Finally it drives
 * ExpandedControlsActivity's play/pause, seek and route buttons against the same client. The
 * activity reads its video from the static AppUtils fields, so these are reset before the activity
 * is built.
 */
package pvm.hd.video.player.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

import listener.SeekBarListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CastVideoTest {
    /**
     * Advances the main looper by 20 ms of virtual time per step and sleeps 2 ms of real time per
     * step, so background threads get wall-clock time to make progress between looper slices; for
     * example, run(100) takes five steps.
     */
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void castingServesTheFileToTheSessionAndTheExpandedControlsDriveIt() throws Exception {
        File file = new File("stubs/media/Camera/VID_20240101_beach.mp4");
        VideoList v = new VideoList();
        v.setPath(file.getAbsolutePath());
        v.setDisplayName(file.getName());
        v.setDuration(2000);
        // AppUtils.videoItems is static and shared between tests, so it is cleared before the
        // single video is added, and selectedCount points at index 0.
        AppUtils.videoItems.clear();
        AppUtils.videoItems.add(v);
        AppUtils.selectedCount = 0;
        AppUtils.localeTag = "";
        // The device's Wi-Fi address, as the player reads it, is this machine's loopback address here.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wm).setConnectionInfo(wifi);

        // The player prepares asynchronously: the loop polls for STATE_READY up to 200 times, with
        // 20 ms of looper time each, before casting starts.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        for (int i = 0; i < 200 && activity.player.getPlaybackState() != Player.STATE_READY; i++) run(20);

        activity.findViewById(R.id.media_route_button).performClick();
        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session.getRemoteMediaClient();
        String url = client.getMediaInfo().getContentId();
        // localPort must be one of five fixed ports, and the content URL below must carry
        // whichever one was chosen.
        assertTrue(java.util.Arrays.asList(8081, 8082, 9090, 9091, 3000).contains(activity.localPort));
        // The URL is built from the Wi-Fi address, which is loopback here, the local port and the
        // file name.
        assertEquals("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + activity.localPort + "/" + file.getName(), url);
        assertEquals("video/mp4", client.getMediaInfo().getContentType());
        assertEquals(2000, client.getStreamDuration());
        assertTrue(client.isPlaying());
        // Local playback is expected to pause while the receiver plays the video.
        assertFalse(activity.player.getPlayWhenReady());
        // Casting also starts WebService, and this intent is reused below to create the service by
        // hand.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(WebService.class.getName(), service.getComponent().getClassName());

        // The served body must match the file on disk byte for byte, with the video MIME type.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("video/mp4", get.getContentType());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = get.getInputStream()) {
            in.transferTo(body);
        }
        assertArrayEquals(Files.readAllBytes(file.toPath()), body.toByteArray());

        // The web service serves the video's own folder, and no other file of the storage
        File outside = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        outside.getParentFile().mkdirs();
        Files.write(outside.toPath(), "private".getBytes());
        // Only create runs through the controller. onHandleIntent runs on its own thread because
        // the test must send requests while it serves, and the destroy and join calls below end
        // it.
        ServiceController<WebService> web = Robolectric.buildService(WebService.class, service).create();
        Thread serving = new Thread(() -> web.get().onHandleIntent(service));
        serving.start();
        // WebService answers on port 8080, separate from the activity's local port.
        String site = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":8080/";
        int status = 0;
        // A connection failure means the server isn't listening yet, so the loop retries every 50
        // ms, up to 100 times, until any HTTP status arrives.
        for (int i = 0; i < 100 && status == 0; i++) {
            try {
                status = ((HttpURLConnection) new URL(site + file.getName()).openConnection()).getResponseCode();
            } catch (java.io.IOException notYetUp) {
                Thread.sleep(50);
            }
        }
        assertEquals(200, status);
        // notes.txt lies outside the video's folder and must answer 404.
        assertEquals(404, ((HttpURLConnection) new URL(site + outside.getName()).openConnection()).getResponseCode());
        web.destroy();
        // join waits at most 5 seconds, so a server thread that doesn't stop can't hang the run.
        serving.join(5000);

        // The activity also started ExpandedControlsActivity, and the captured intent is used
        // again to build that activity here.
        Intent expanded = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpandedControlsActivity.class.getName(), expanded.getComponent().getClassName());
        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class, expanded).setup().get();
        controls.findViewById(R.id.iv_play_pause_bt).performClick();
        assertFalse(client.isPlaying());
        // setProgress alone doesn't seek: the seek to 1500 is sent when onStopTrackingTouch runs,
        // called here on a new SeekBarListener for the controls.
        controls.seekBar.setProgress(1500);
        new SeekBarListener(controls).onStopTrackingTouch(controls.seekBar);
        assertEquals(1500, client.getApproximateStreamPosition());
        // Playing again, the seek bar follows the device's position
        controls.seekBar.setProgress(0);
        controls.findViewById(R.id.iv_play_pause_bt).performClick();
        assertTrue(client.isPlaying());
        // 1100 ms of looper time lets the controls' scheduled updates run. The bar was set back to
        // 0, so a value above 1500 that lies within 1000 of the client's position shows that it
        // follows the device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(controls.seekBar.getProgress() > 1500);
        assertEquals(client.getApproximateStreamPosition(), controls.seekBar.getProgress(), 1000);
        // Pressing the route button again ends casting: the client drops its media info and the
        // controls activity finishes.
        controls.findViewById(R.id.media_route_button).performClick();
        assertNull(client.getMediaInfo());
        assertTrue(controls.isFinishing());
        // The local server is stopped by hand because the activity is never destroyed in this
        // test.
        activity.localServer.stop();
    }
}
