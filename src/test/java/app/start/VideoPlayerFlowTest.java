/*
 * Reaches the video players the way a user does, from the launcher through Home's Camera folder to
 * a tapped video, or through an ACTION_VIEW intent from another app. Screens serves the media from
 * stubs/media and opens each started activity; run lets both the main looper and the player's
 * background threads move forward, and ready waits for ExoPlayer to report STATE_READY. tapVideo
 * chains these steps and returns a playing VideoPlayerActivity, on which the tests exercise
 * playback, seeking and resume, the queue, lock and aspect modes, control icons, the sleep timer,
 * share and info, picture-in-picture, the exit interstitial and touch gestures. Statics such as
 * AppUtils.videoItems and AdConfig.clickCount are read and set directly between steps.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import app.db.VideoResumeDbHelper;
import app.music.search.VideoFolderFragment;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.model.video.VideoList;

/** The player as a person reaches it: from the launcher to Home's video folders, a folder, a tap on one of its videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
public class VideoPlayerFlowTest {
    private Application app;
    private Screens screens;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The media is served before the launch so that the start screen's scan finds it.
        Screens.serveMedia(new File("stubs/media").getAbsoluteFile());
        // commit() writes synchronously, so the flag is stored before the app is launched.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("grant_all_permissions", true).commit();
        screens = new Screens(app, new File("target/flow-video"));
        screens.open(screens.launchIntent());
        screens.open(screens.waitForStart(Duration.ofSeconds(20)));
        // Waits up to 50 × 100 ms for the folder scan; the adapter is checked for null first, as
        // it may not exist until the folder fragment is created.
        for (int i = 0; i < 50 && (VideoFolderFragment.adapter == null || VideoFolderFragment.adapter.items.isEmpty()); i++) {
            run(100);
        }
    }

    /** Lets the app run: the main looper and the player's own threads. */
    static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(10);
            Screens.idle(Duration.ofMillis(20));
        }
    }

    /**
     * Polls up to 100 times with run(20), about 2 s of looper time, and fails here if the player
     * never becomes ready; returns the activity so callers can chain it.
     */
    static <T extends Activity> T ready(T activity, Player player) throws InterruptedException {
        for (int i = 0; i < 100 && player.getPlaybackState() != Player.STATE_READY; i++) {
            run(20);
        }
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        return activity;
    }

    /** A tap on the Camera folder of the video tab, then on a video of the folder's list. */
    private VideoPlayerActivity tapVideo(int position) throws Exception {
        RecyclerView folders = screens.current.get().findViewById(id("video_recycler_view"));
        int camera = 0;
        // No bound is kept: if no Camera folder were found the index would run past the items and
        // throw.
        while (!"Camera".equals(((VideoFolder) VideoFolderFragment.adapter.items.get(camera)).getFolderName())) {
            camera++;
        }
        // the recent tile stands before the folders
        folders.findViewHolderForAdapterPosition(camera + 1).itemView.performClick();
        Screens.settle();
        RecyclerView videos = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("musicListView"));
        videos.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap starts the player, which is opened here within 2 s and then waited on until it
        // is ready.
        VideoPlayerActivity player = (VideoPlayerActivity) screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        return ready(player, player.player);
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    @Test
    public void tappedVideoPlaysPausesSeeksAndResumesWhereItWasLeft() throws Exception {
        VideoPlayerActivity activity = tapVideo(0);
        VideoList video = pvm.hd.video.player.util.AppUtils.videoItems.get(0);
        // The player's duration may differ from the stored one by up to 50 ms.
        assertEquals(video.getDuration(), activity.player.getDuration(), 50);
        assertTrue(activity.player.isPlaying());
        // 300 ms of run time lets playback advance, so position, seek bar and elapsed text are all
        // past zero.
        run(300);
        assertTrue(activity.player.getCurrentPosition() > 0);
        // The total time beside the seek bar, the elapsed time kept up to date by the ticker.
        assertEquals(VideoPlayerActivity.formatTime(activity, video.getDuration()), activity.qualityText.getText().toString());
        assertEquals(activity.player.getDuration(), activity.seekBar.getMax());
        assertTrue(activity.seekBar.getProgress() > 0);
        assertEquals(VideoPlayerActivity.formatTime(activity, activity.seekBar.getProgress()), activity.subtitleText.getText().toString());
        screens.capture("VideoPlayerActivity-playing");

        screens.click("exo_pause");
        assertFalse(activity.player.isPlaying());
        screens.click("exo_play");
        assertTrue(activity.player.getPlayWhenReady());

        // The seek bar: a drag pauses, the finger's place is sought to, release plays on.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        // The listener is called by hand: starting a drag pauses, a user-driven progress of 600 is
        // sought to, and stopping the drag resumes.
        drag.onStartTrackingTouch(activity.seekBar);
        assertFalse(activity.player.getPlayWhenReady());
        drag.onProgressChanged(activity.seekBar, 600, true);
        drag.onStopTrackingTouch(activity.seekBar);
        assertEquals(600, activity.player.getCurrentPosition(), 50);
        assertTrue(activity.player.getPlayWhenReady());
        screens.click("exo_pause");
        // Read while paused so that the value cannot move before it is compared with the stored
        // resume time.
        long left = activity.player.getCurrentPosition();

        // Back finishes the player and writes the current position to VideoResumeTable under the
        // video's path.
        screens.click("btn_bk");
        assertTrue(activity.isFinishing());
        try (Cursor row = new VideoResumeDbHelper(app).getReadableDatabase().rawQuery(
                "SELECT video_time FROM VideoResumeTable WHERE video_path = ?", new String[]{video.getPath()})) {
            assertTrue(row.moveToFirst());
            assertEquals(left, row.getLong(0));
        }
        // backToPrevious returns true when there was a screen to return to, here Home.
        assertTrue(screens.backToPrevious());

        VideoPlayerActivity again = tapVideo(0);
        // Tapping the same video again starts within 300 ms of where it was left.
        assertEquals(left, again.player.getCurrentPosition(), 300);
    }

    @Test
    public void videoHandedInByAnotherAppPlaysInTheDirectPlayer() throws Exception {
        File file = new File("stubs/media/Movies/holiday_trip.mp4").getAbsoluteFile();
        // A file URI with a video MIME type opens DirectPlayerActivity instead of the library
        // player.
        Activity opened = screens.open(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/mp4"));
        DirectPlayerActivity direct = ready((DirectPlayerActivity) opened, ((DirectPlayerActivity) opened).player);
        assertTrue(direct.player.isPlaying());
        assertEquals(file.getName(), direct.titleText.getText().toString());
        screens.capture("DirectPlayerActivity");

        // The repeat button counts the repeats and shows them; the end of the video then plays it again.
        assertTrue(Screens.shows(direct.fullscreenButton, pvm.hd.video.player.R.drawable.ic_repeat_off));
        // One press of the repeat button sets the count to 1, shown in speedText; with a repeat
        // pending, skipping at the end does not finish the activity.
        screens.click("btn_pl");
        assertEquals("1", direct.speedText.getText().toString());
        direct.skipVideo(true);
        assertFalse(direct.isFinishing());

        // Its picture-in-picture window pauses from its action.
        RecyclerView icons = direct.findViewById(id("rv_icons"));
        // The first icon of the direct player's row enters picture-in-picture.
        icons.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(direct.isInPictureInPictureMode());
        // The mode-change callback is invoked directly before the broadcast; a control_type of 2
        // then pauses the player.
        direct.onPictureInPictureModeChanged(true, direct.getResources().getConfiguration());
        app.sendBroadcast(new Intent("media_control").putExtra("control_type", 2));
        Screens.idle(Duration.ofMillis(100));
        assertFalse(direct.player.getPlayWhenReady());
    }

    private static void icon(VideoPlayerActivity activity, int position) {
        // The icon row belongs to the controller, so the controller is shown first and given time
        // to lay out before the tap.
        activity.playerView.showController();
        Screens.idle(Duration.ofMillis(100));
        activity.recyclerControls.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle(Duration.ofMillis(300));
    }

    private static android.app.Dialog dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so it must also be showing.
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void previousStaysOnTheFirstNextAndTheEndGoOnAndTheQueuePicks() throws Exception {
        VideoPlayerActivity activity = tapVideo(0);
        // Previous on the first video keeps index 0 and leaves the player open.
        screens.click("tv_rt");
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.currentIndex);
        screens.click("tv_ff");
        assertEquals(1, activity.currentIndex);
        assertEquals(pvm.hd.video.player.util.AppUtils.videoItems.get(1).getDisplayName(), activity.titleText.getText().toString());
        ready(activity, activity.player);

        // The queue dialog lists the folder's videos; a pick plays it.
        screens.click("btn_pl");
        RecyclerView queue = dialog().findViewById(id("rv_pl"));
        // The queue lists both of Camera's videos.
        assertEquals(2, queue.getAdapter().getItemCount());
        // Picked at 1.5 s of the 2 s video, the 1 s video starts the seek bar again (its length would cut the old
        // place to its end, which goes on to the next video), and plays.
        activity.player.setPlayWhenReady(false);
        activity.player.seekTo(1500);
        activity.seekBar.setProgress(1500);
        // Picking index 0 while at 1500 ms must reset the seek bar to 0 before the new video is
        // prepared.
        queue.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, activity.seekBar.getProgress());
        ready(activity, activity.player);
        assertEquals(0, activity.currentIndex);

        // Played to its end, a video gives way to the next; past the last the player closes.
        for (int i = 0; i < 30 && activity.currentIndex == 0; i++) {
            run(100);
        }
        assertEquals(1, activity.currentIndex);
        // Next on the last video finishes the player.
        screens.click("tv_ff");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockHidesTheControlsAndKeepsThePlayerAspectButtonCyclesTheModes() throws Exception {
        VideoPlayerActivity activity = tapVideo(0);
        screens.click("btn_lk");
        assertTrue(activity.controlsLocked);
        assertEquals(android.view.View.GONE, activity.controlsRoot.getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.unlockButton.getVisibility());
        // While locked, the back button does nothing; the unlock button restores the controls.
        screens.click("btn_bk");
        assertFalse(activity.isFinishing());
        screens.click("iv_al");
        assertFalse(activity.controlsLocked);
        assertEquals(android.view.View.VISIBLE, activity.controlsRoot.getVisibility());

        int[] modes = {com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL,
                com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,
                com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH,
                com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT};
        // Each press moves to the next mode in this order from the initial one, so five presses
        // end on FIT.
        for (int mode : modes) {
            screens.click("btn_aspect");
            assertEquals(mode, activity.playerView.getResizeMode());
        }
    }

    @Test
    public void controlIconsRotatePickASpeedAndToggleTracks() throws Exception {
        // The orientation picked in Settings is the one a video opens in; the rotate icon turns it from there.
        com.google.android.material.tabs.TabLayout tabs = screens.current.get().findViewById(id("tab_layout"));
        // Tab 2 holds the settings, where the player's orientation is picked and confirmed before
        // returning to tab 0.
        tabs.getTabAt(2).select();
        Screens.idle(Duration.ofMillis(300));
        screens.click("selectModeLayout");
        screens.click("landscapeRadio");
        screens.click("yesTextView");
        tabs.getTabAt(0).select();
        Screens.idle(Duration.ofMillis(300));
        VideoPlayerActivity activity = tapVideo(0);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        icon(activity, 1);
        // Icon 1 turns landscape to portrait and marks itself selected in the icon list.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(activity.list.get(1).selected);

        icon(activity, 3);
        android.app.AlertDialog speeds = (android.app.AlertDialog) dialog();
        // Item 3 of the speed list reads 2.0x; clicking it sets the playback speed to 2.
        assertEquals("2.0x", speeds.getListView().getAdapter().getItem(3).toString());
        shadowOf(speeds).clickOnItem(3);
        assertEquals(2f, activity.player.getPlaybackParameters().speed, 0f);

        icon(activity, 2);
        android.app.Dialog tracks = dialog();
        android.widget.CompoundButton subtitles = tracks.findViewById(id("subtitle_switch"));
        subtitles.performClick();
        // Each switch disables its track type in the track selector and stores false under its
        // key; the default of true in getBoolean shows the key was written.
        assertTrue(activity.trackSelector.getParameters().disabledTrackTypes.contains(com.google.android.exoplayer2.C.TRACK_TYPE_TEXT));
        assertFalse(activity.subtitleHelper.prefs.getBoolean("off_subtitle", true));
        android.widget.CompoundButton audio = tracks.findViewById(id("audio_switch"));
        audio.performClick();
        assertTrue(activity.trackSelector.getParameters().disabledTrackTypes.contains(com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO));
        assertFalse(activity.audioHelper.prefs.getBoolean("is_off_audio", true));
    }

    @Test
    public void sleepTimerCountsDownIsKeptAndCancelsAfterItsConfirm() throws Exception {
        VideoPlayerActivity activity = tapVideo(0);
        icon(activity, 4);
        android.app.Dialog timer = dialog();
        SeekBar minutes = timer.findViewById(id("timer_minutes"));
        // The minutes bar is dragged from 0 to 2/120 of its width; the countdown text of 01:5x
        // after about a second shows a two-minute timer.
        Screens.drag(minutes, 0, 2 / 120f);
        timer.findViewById(id("timer_ok")).performClick();
        assertTrue(activity.timerRunning);
        run(1100);
        assertEquals(android.view.View.VISIBLE, activity.layoutTimer.getVisibility());
        // After 1.1 s the two minutes have started counting down.
        assertTrue(activity.timerText.getText().toString().matches("01:5[0-9]"));

        // Left and opened again, the player counts on from where the timer stood.
        screens.click("btn_bk");
        assertTrue(screens.backToPrevious());
        android.content.SharedPreferences prefs = app.getSharedPreferences("TimerPrefs", 0);
        // The running timer is kept in TimerPrefs, which the reopened player reads to carry on
        // counting.
        assertTrue(prefs.getBoolean("timerRunning", false));
        VideoPlayerActivity again = tapVideo(0);
        assertTrue(again.timerRunning);
        assertEquals(android.view.View.VISIBLE, again.layoutTimer.getVisibility());

        // A tap on the timer asks first; its confirm stops it.
        screens.click("ll_tm");
        dialog().findViewById(2131363009).performClick();
        assertFalse(again.timerRunning);
        assertEquals(android.view.View.GONE, again.layoutTimer.getVisibility());

        // Run out, the timer stops and forgets itself.
        icon(again, 4);
        ((SeekBar) dialog().findViewById(id("timer_minutes"))).setProgress(1);
        dialog().findViewById(id("timer_ok")).performClick();
        // The idle advances the looper clock past the timer's end.
        Screens.idle(Duration.ofSeconds(61));
        assertFalse(again.timerRunning);
        assertEquals(android.view.View.GONE, again.layoutTimer.getVisibility());
        // At run-out the key is removed, not set to false.
        assertFalse(prefs.contains("timerRunning"));
    }

    @Test
    public void settingsPopupSharesTheVideoAndShowsItsInfo() throws Exception {
        VideoPlayerActivity activity = tapVideo(0);
        VideoList video = pvm.hd.video.player.util.AppUtils.videoItems.get(0);
        screens.click("btn_st");
        // the popup reads the theme's colours in their order: its labels take the third, the normal colour
        assertEquals(activity.themeHelper.normalColor, ((android.widget.TextView) activity.settingsPopup.dialog).getCurrentTextColor());
        Screens.clickText(activity.settingsPopup.contentView, "Share");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The share goes through a chooser, whose wrapped intent is the ACTION_SEND.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream is a content URI from the app's provider authority whose path ends with the
        // video's file path, and the read grant flag lets the receiving app open it.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(video.getPath()));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        screens.click("btn_st");
        Screens.clickText(activity.settingsPopup.contentView, "Info");
        android.widget.TextView name = dialog().findViewById(2131362937);
        assertEquals(video.getDisplayName(), name.getText().toString());
    }

    @Test
    public void pictureInPictureShowsPlayPauseActionsThatItsReceiverCarriesOut() throws Exception {
        // The system feature is declared before the player starts.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        VideoPlayerActivity activity = tapVideo(0);
        icon(activity, 0);
        assertTrue(activity.isInPictureInPictureMode());
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        // While playing, the window's one action sends control type 2, a pause; once paused it
        // sends 1, a play.
        assertEquals(2, pipControl(activity.pipParamsBuilder));
        app.sendBroadcast(new Intent("media_control").putExtra("control_type", 2));
        Screens.idle(Duration.ofMillis(100));
        assertFalse(activity.player.getPlayWhenReady());
        assertEquals(1, pipControl(activity.pipParamsBuilder));
        app.sendBroadcast(new Intent("media_control").putExtra("control_type", 1));
        Screens.idle(Duration.ofMillis(100));
        assertTrue(activity.player.getPlayWhenReady());
    }

    /** The control type that the picture-in-picture window's one action sends. */
    private static int pipControl(android.app.PictureInPictureParams.Builder builder) {
        // Builds the parameters held by the activity and reads the first action's pending intent;
        // the extra reads 0 when absent.
        android.app.RemoteAction action = builder.build().getActions().get(0);
        return shadowOf(action.getActionIntent()).getSavedIntent().getIntExtra("control_type", 0);
    }

    @Test
    public void everyThirdExitAsksForAnInterstitialAndWithNoFillThePlayerCloses() throws Exception {
        VideoPlayerActivity activity = tapVideo(0);
        // The system's sticky connectivity broadcast: with a network the player loads its interstitial.
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION).putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        run(1500);
        assertTrue(activity.adManager != null);
        // One below the interval, so this exit is the interval-th and asks for an interstitial;
        // with no fill the player still finishes.
        config.AdConfig.clickCount = config.AdConfig.interstitialInterval - 1;
        screens.click("btn_bk");
        assertEquals(config.AdConfig.interstitialInterval, config.AdConfig.clickCount);
        assertTrue(activity.isFinishing());
    }

    private static void touch(android.view.View view, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // A single-pointer event at the current uptime; recycle returns it to the pool after
        // dispatch.
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void doubleTap(android.view.View view, float x, float y) {
        // Two down and up pairs 100 ms apart.
        for (int i = 0; i < 2; i++) {
            touch(view, android.view.MotionEvent.ACTION_DOWN, x, y);
            touch(view, android.view.MotionEvent.ACTION_UP, x, y);
            Screens.idle(Duration.ofMillis(100));
        }
    }

    /** Two fingers at the given x positions, on the middle line. */
    private static void pinch(android.view.View view, int action, float x1, float x2) {
        android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[2];
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[2];
        float[] xs = {x1, x2};
        for (int i = 0; i < 2; i++) {
            props[i] = new android.view.MotionEvent.PointerProperties();
            // Pointer ids 0 and 1 keep each finger's identity across the down, move and up events.
            props[i].id = i;
            props[i].toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new android.view.MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = view.getHeight() / 2f;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = android.os.SystemClock.uptimeMillis();
        // Two pointers with no meta state or buttons and a precision of 1 on both axes.
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipesSeekSetVolumeAndBrightnessPinchZoomsDoubleTapSeeksLongPressPlaysTwiceAsFast() throws Exception {
        // With the write-settings permission granted the volume swipe takes effect; the last test
        // covers it refused.
        shadowOf(app).grantPermissions("android.permission.WRITE_SETTINGS");
        VideoPlayerActivity activity = tapVideo(0);
        // Paused so that the seek swipe and double taps below move the position alone.
        activity.player.setPlayWhenReady(false);
        android.view.View view = activity.playerView;
        int w = view.getWidth();
        int h = view.getHeight();
        int down = android.view.MotionEvent.ACTION_DOWN;
        int move = android.view.MotionEvent.ACTION_MOVE;
        int up = android.view.MotionEvent.ACTION_UP;

        // A horizontal swipe over a hundred-twentieth of the width seeks half a second forward.
        long start = activity.player.getCurrentPosition();
        touch(view, down, w * 0.25f, h * 0.5f);
        // A move of w/120 seeks more than 300 ms forward, and the seek bar follows the player's
        // position.
        touch(view, move, w * 0.25f + w / 120f, h * 0.5f);
        assertEquals(android.view.View.VISIBLE, activity.layoutAudio.getVisibility());
        assertEquals(activity.seekBar.getProgress(), activity.player.getCurrentPosition());
        assertTrue(activity.player.getCurrentPosition() > start + 300);
        touch(view, up, w * 0.25f + w / 120f, h * 0.5f);
        assertEquals(android.view.View.GONE, activity.layoutAudio.getVisibility());

        // Upward on the right half raises the volume, on the left half the window's brightness; each shows its overlay.
        android.media.AudioManager audio = activity.audioManager;
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 2, 0);
        activity.volumeView.setProgress(2);
        touch(view, down, w * 0.75f, h * 0.55f);
        touch(view, move, w * 0.75f, h * 0.45f);
        assertEquals(android.view.View.VISIBLE, activity.layoutTopBar.getVisibility());
        assertTrue(audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) > 2);
        assertEquals(audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC), activity.volumeView.getProgress());
        touch(view, up, w * 0.75f, h * 0.45f);
        activity.brightnessView.setProgress(2);
        touch(view, down, w * 0.25f, h * 0.55f);
        touch(view, move, w * 0.25f, h * 0.45f);
        assertEquals(android.view.View.VISIBLE, activity.layoutSpeed.getVisibility());
        assertTrue(activity.brightnessView.getProgress() > 2);
        // The window brightness is the bar's progress over 15; for example a progress of 3 gives
        // 0.2.
        assertEquals(activity.brightnessView.getProgress() / 15f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        touch(view, up, w * 0.25f, h * 0.45f);
        assertEquals(android.view.View.GONE, activity.layoutSpeed.getVisibility());

        // Two fingers spreading zoom the picture.
        touch(view, down, w * 0.4f, h * 0.5f);
        // The pointer index is packed into the action, so this is the second finger going down.
        pinch(view, android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), w * 0.4f, w * 0.6f);
        for (int i = 1; i <= 5; i++) {
            // Five steps of 0.04 width each, spreading the fingers from 0.4 and 0.6 to 0.2 and 0.8
            // of the width, tripling their distance.
            pinch(view, move, w * (0.4f - i * 0.04f), w * (0.6f + i * 0.04f));
        }
        assertTrue(activity.layoutSoundPanel.getScaleX() > 1.5f);
        // The zoom level is shown as a percentage.
        assertTrue(activity.volumeText.getText().toString().endsWith("%"));
        pinch(view, android.view.MotionEvent.ACTION_POINTER_UP | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), w * 0.2f, w * 0.8f);
        touch(view, up, w * 0.2f, h * 0.5f);
        Screens.idle(Duration.ofMillis(500));

        // A double tap in the middle third is the app's play/pause alone; on the right third it seeks forward.
        activity.player.seekTo(0);
        Screens.idle(Duration.ofMillis(500));
        doubleTap(view, w * 0.5f, h * 0.5f);
        // The position stays 0, so a middle-third double tap does not seek.
        assertEquals(0, activity.player.getCurrentPosition());
        Screens.idle(Duration.ofMillis(1000));
        doubleTap(view, w * 0.9f, h * 0.5f);
        assertTrue(activity.player.getCurrentPosition() > 0);
        Screens.idle(Duration.ofMillis(1000));

        // A long press plays at 2x until the finger lifts.
        activity.player.setPlayWhenReady(true);
        touch(view, down, w * 0.5f, h * 0.5f);
        // 800 ms held down counts as a long press; lifting returns the speed to 1.
        run(800);
        assertEquals(2f, activity.player.getPlaybackParameters().speed, 0f);
        assertEquals(android.view.View.VISIBLE, activity.layoutOptions.getVisibility());
        touch(view, up, w * 0.5f, h * 0.5f);
        assertEquals(1f, activity.player.getPlaybackParameters().speed, 0f);
    }

    @Test
    public void aVolumeSwipeWithoutTheSettingsPermissionAsksForItOncePerSwipe() throws Exception {
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        VideoPlayerActivity activity = tapVideo(0);
        android.view.View view = activity.playerView;
        int w = view.getWidth();
        int h = view.getHeight();
        int volume = activity.audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
        touch(view, android.view.MotionEvent.ACTION_DOWN, w * 0.75f, h * 0.55f);
        // Three moves in one swipe still open the settings screen one time.
        for (float y : new float[] {0.5f, 0.45f, 0.4f}) {
            touch(view, android.view.MotionEvent.ACTION_MOVE, w * 0.75f, h * y);
        }
        touch(view, android.view.MotionEvent.ACTION_UP, w * 0.75f, h * 0.4f);
        assertEquals(volume, activity.audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
        assertEquals(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // No second activity was started by the same swipe.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
