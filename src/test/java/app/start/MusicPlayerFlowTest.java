/*
 * Drives the music player end to end under Robolectric. setUp launches the app, moves Home's pager
 * to the music tab, waits for the song list, taps its first row and keeps the MusicPlayerActivity
 * that opens and the MusicService it holds. Each test then clicks controls through Screens and
 * checks the service's fields, the player's views, the history table, the foreground notification,
 * local broadcasts or the session's audio effects. Time advances only through Screens.idle because
 * the choreographer is paused. DeviceEqualizer, installed by @Config, makes an unset band level
 * read back as a two-byte short.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.widget.SeekBar;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import java.time.Duration;

import app.music.dialog.EqualizerState;
import app.playback.MusicServiceConnection;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.MusicPlayerActivity;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.services.MusicService;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.MediaUtil;
import pvm.hd.video.player.view.AnalogController;
import standin.AudioDecoderStandIn;

/** The music player from the start: a song tapped in Home's music tab plays in MusicPlayerActivity over MusicService. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = MusicPlayerFlowTest.DeviceEqualizer.class)
public class MusicPlayerFlowTest {
    private Application app;
    /**
     * Shared screen driver; its current field holds the activity in front, which the tests read
     * after going back to Home.
     */
    private Screens screens;
    /**
     * Reassigned whenever a test reopens the player, because text() reads its views from this
     * field.
     */
    private MusicPlayerActivity player;
    /**
     * Taken once from the first player; tests keep reading this same reference after the player is
     * closed and opened again.
     */
    private MusicService service;

    @Before
    public void setUp() throws Exception {
        // Everything below runs before Home opens, so statics are reset and permissions are in
        // place when the app starts.
        app = RuntimeEnvironment.getApplication();
        // The player's cover turns without end: frames run as the clock is moved, not on their own
        ShadowChoreographer.setPaused(true);
        // statics of an earlier test's run
        AppUtils.musicItems.clear();
        // Cleared together with the song list so that no effect object left by an earlier test is
        // read here.
        EqualizerState.equalizer = null;
        EqualizerState.bassBoost = null;
        EqualizerState.virtualizer = null;
        // The stubs/media directory is handed to Screens as the media source before any screen is
        // created.
        Screens.serveMedia(new File("stubs/media").getAbsoluteFile());
        AudioDecoderStandIn.registerLibrary(app);
        // commit() writes synchronously, so the flag is stored before the launch intent is opened.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("grant_all_permissions", true).commit();
        // Granting these up front means the app's permission checks pass without any prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        screens = new Screens(app, new File("target/music-flow"));
        screens.open(screens.launchIntent());
        // The launch screen opens first; the next started activity, expected within 20 seconds, is
        // Home.
        Activity home = screens.open(screens.waitForStart(Duration.ofSeconds(20)));
        ((ViewPager2) home.findViewById(id("view_pager"))).setCurrentItem(1, false);
        // the songs load on a background thread
        RecyclerView songs = null;
        // Polls at most 200 times, each 50 ms of real sleep plus 100 ms of looper time, and stops
        // once the list view exists and AppUtils.musicItems is filled; clearing that list in setUp
        // keeps stale items from ending the wait early.
        for (int i = 0; i < 200 && (songs == null || AppUtils.musicItems.isEmpty()); i++) {
            Thread.sleep(50);
            Screens.idle(Duration.ofMillis(100));
            songs = home.findViewById(id("recycler_view"));
        }
        // setCurrentItem was called without smooth scrolling, so the page needs no animation
        // frames while the choreographer is paused.
        row(songs, 0).performClick();
        // The tapped row must start the player within 2 seconds.
        player = (MusicPlayerActivity) screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        service = player.musicService;
    }

    /** The row at this position, laid out as on a screen. */
    private static View row(RecyclerView list, int position) {
        // Exact 720 by 1280 pixels, which is 360 by 640 dp at xhdpi, lets the list bind its first
        // rows; without a layout, findViewHolderForAdapterPosition returns null and the click
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int id(String name) {
        // Looks up view ids by name at run time; an unknown name gives 0, and findViewById then
        // returns null.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private String text(String idName) {
        // Always reads from the current player, so tests reassign player before calling it after a
        // reopen.
        return ((TextView) player.findViewById(id(idName))).getText().toString();
    }

    @Test
    public void tappedSongPlaysAndThePlayerFollowsIt() throws Exception {
        assertEquals(AppUtils.musicItems.get(0).getId(), service.currentSong.getId());
        assertTrue(service.mediaPlayer.isPlaying());
        // The position must grow across 600 ms of idled looper time, showing that playback follows
        // the clock.
        int before = service.mediaPlayer.getCurrentPosition();
        Screens.idle(Duration.ofMillis(600));
        int position = service.mediaPlayer.getCurrentPosition();
        assertTrue(position > before);
        assertEquals(service.currentSong.getDisplayName(), text("tv_title"));
        assertEquals(service.currentSong.getArtist(), text("tv_artist"));
        // A 500 ms delta lets the seek bar trail the player's position.
        assertEquals(position, player.progressSeekBar.getProgress(), 500);
        assertEquals(service.mediaPlayer.getDuration(), player.progressSeekBar.getMax());
        assertEquals(AppUtils.formatDuration(service.mediaPlayer.getDuration()), text("tv_duration"));
        assertEquals(View.GONE, player.findViewById(id("frmAds")).getVisibility());
        screens.capture("MusicPlayer");

        // Once another song has played, a tap on the first song in Home plays that one.
        screens.click("btn_next");
        // btn_back closes the player and backToPrevious brings Home to the front, so the list row
        // can be tapped again while song 1 plays.
        screens.click("btn_back");
        screens.backToPrevious();
        row(screens.current.get().findViewById(id("recycler_view")), 0).performClick();
        player = (MusicPlayerActivity) screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        // After next moved to index 1, tapping row 0 switches the service back to song 0.
        assertEquals(AppUtils.musicItems.get(0).getId(), service.currentSong.getId());
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals(service.currentSong.getDisplayName(), text("tv_title"));
    }

    @Test
    public void playPauseNextAndPreviousDriveTheService() {
        screens.click("btn_play_pause");
        // The first click pauses, the second resumes; Screens.shows checks which icon the button
        // draws.
        assertFalse(service.mediaPlayer.isPlaying());
        assertTrue(Screens.shows(player.playPauseButton, pvm.hd.video.player.R.drawable.ic_play));
        screens.click("btn_play_pause");
        assertTrue(service.mediaPlayer.isPlaying());
        assertTrue(Screens.shows(player.playPauseButton, pvm.hd.video.player.R.drawable.ic_pause));
        screens.click("btn_next");
        // Next moves from index 0 to 1 in both the service and AppUtils.selectedIndex.
        assertEquals(1, service.currentIndex);
        assertEquals(1, AppUtils.selectedIndex);
        assertEquals(AppUtils.musicItems.get(1).getDisplayName(), text("tv_title"));
        screens.click("btn_prev");
        assertEquals(0, service.currentIndex);
        assertEquals(AppUtils.musicItems.get(0).getDisplayName(), text("tv_title"));
        assertTrue(service.mediaPlayer.isPlaying());
    }

    @Test
    public void seekBarReleaseSeeksThePlayer() {
        Screens.idle(Duration.ofMillis(600));
        // The listener is read from SeekBar's private field because setProgress alone never calls
        // onStopTrackingTouch, which is where the player seeks.
        SeekBar.OnSeekBarChangeListener listener = ReflectionHelpers.getField(player.progressSeekBar, "mOnSeekBarChangeListener");
        player.progressSeekBar.setProgress(700);
        listener.onStopTrackingTouch(player.progressSeekBar);
        Screens.idle(Duration.ofMillis(100));
        int position = service.mediaPlayer.getCurrentPosition();
        // The window is the 700 ms target plus the 100 ms idled after it, with 20 ms of slack.
        assertTrue(position >= 700 && position <= 820);
    }

    @Test
    public void endOfASongMovesOnAsShuffleAndRepeatSay() {
        // The repeat button cycles ONE, ALL, then OFF across the three clicks in this test.
        screens.click("btn_repeat");
        assertEquals(MusicService.REPEAT_ONE, service.repeatMode);
        // Idling the song's duration plus 100 ms runs past its end; with REPEAT_ONE the same index
        // 0 starts again.
        Screens.idle(Duration.ofMillis(service.mediaPlayer.getDuration() + 100));
        assertEquals(0, service.currentIndex);
        assertTrue(service.mediaPlayer.isPlaying());

        screens.click("btn_repeat");
        assertEquals(MusicService.REPEAT_ALL, service.repeatMode);
        // The ALL icon's shape is kept so the OFF icon can be checked against it below.
        android.graphics.Bitmap all = Screens.shape(player.repeatButton.getDrawable());
        service.currentIndex = 2;
        service.playCurrent();
        Screens.idle(Duration.ofMillis(service.mediaPlayer.getDuration() + 100));
        // Index 2 is the last song here, so REPEAT_ALL wraps from 2 to 0.
        assertEquals(0, service.currentIndex);

        screens.click("btn_repeat");
        assertEquals(MusicService.REPEAT_OFF, service.repeatMode);
        assertFalse(all.sameAs(Screens.shape(player.repeatButton.getDrawable())));
        service.currentIndex = 2;
        service.playCurrent();
        Screens.idle(Duration.ofMillis(service.mediaPlayer.getDuration() + 100));
        // With REPEAT_OFF the last song ends and playback stops on index 2.
        assertEquals(2, service.currentIndex);
        assertFalse(service.mediaPlayer.isPlaying());

        screens.click("btn_shuffle");
        assertTrue(service.shuffleEnabled);
        service.currentIndex = 2;
        service.playCurrent();
        Screens.idle(Duration.ofMillis(service.mediaPlayer.getDuration() + 100));
        // With shuffle on, the end of song 2 picks another index and keeps playing.
        assertNotEquals(2, service.currentIndex);
        assertTrue(service.mediaPlayer.isPlaying());

        // With "auto play next" turned off in Settings, a song's end stops it there.
        screens.click("btn_back");
        // Back on Home, page 2 holds Settings; 300 ms of idling lets the page build before its
        // auto play row is clicked.
        screens.backToPrevious();
        ((ViewPager2) screens.current.get().findViewById(id("view_pager"))).setCurrentItem(2, false);
        Screens.idle(Duration.ofMillis(300));
        screens.click("autoPlayNextLayout");
        // The index before the end is kept to show that no next song is chosen.
        int index = service.currentIndex;
        Screens.idle(Duration.ofMillis(service.mediaPlayer.getDuration() + 100));
        assertEquals(index, service.currentIndex);
        assertFalse(service.mediaPlayer.isPlaying());
    }

    @Test
    public void playedSongsGoIntoTheHistory() {
        // One click after the first song gives two history rows; ordering by _date_added DESC puts
        // the song now playing first.
        screens.click("btn_next");
        SupportSQLiteDatabase db = MyDatabase.getDatabase(app).getOpenHelper().getReadableDatabase();
        try (Cursor cursor = db.query("SELECT _music_id FROM history_music_table ORDER BY _date_added DESC")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(service.currentSong.getId(), cursor.getLong(0));
        }
    }

    @Test
    public void notificationCarriesTheSongAndOpensThePlayerOnIt() throws Exception {
        screens.click("btn_next");
        // The notification is the one last passed to startForeground.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(service.currentSong.getDisplayName(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent recovers the intent wrapped in the notification's PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MusicPlayerActivity.class.getName(), open.getComponent().getClassName());

        screens.click("btn_back");
        screens.backToPrevious();
        // Opening that intent on Home acts as tapping the notification; the player comes up on
        // index 1, the song that next selected.
        player = (MusicPlayerActivity) screens.open(open);
        assertEquals(1, player.currentIndex);
        assertEquals(service.musicList.size(), player.playlist.size());
        assertEquals(service.currentSong.getDisplayName(), text("tv_title"));
        assertTrue(service.mediaPlayer.isPlaying());
    }

    @Test
    public void broadcastCarriesTheSongToTheHomeMiniPlayer() {
        // A one-slot array lets the anonymous receiver store the intent from inside its callback.
        Intent[] received = new Intent[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter(MusicService.RECEIVER_CURRENT_MUSIC));
        screens.click("btn_back");
        screens.backToPrevious();
        // the notification's next button, while Home shows
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Action 2 is the next button; its saved intent goes straight to onStartCommand with flags
        // 0 and start id 2, moving the song from index 0 to 1.
        service.onStartCommand(shadowOf(notification.actions[2].actionIntent).getSavedIntent(), 0, 2);
        Screens.idle(Duration.ofMillis(300));

        MusicList song = (MusicList) received[0].getSerializableExtra(AppUtils.extraMusicSong);
        assertEquals(service.currentSong.getId(), song.getId());
        // The broadcast carries the new index 1, the song and a playing flag; Home's mini player
        // title must show the same song.
        assertEquals(1, received[0].getIntExtra(AppUtils.extraMusicNumber, -1));
        assertTrue(received[0].getBooleanExtra(AppUtils.extraMusicPlaying, false));
        TextView miniTitle = screens.current.get().findViewById(id("song_title"));
        assertEquals(song.getDisplayName(), miniTitle.getText().toString());
    }

    @Test
    public void trackOutsideTheLibraryPlaysThroughTheConnection() {
        File video = new File("stubs/media/Movies/holiday_trip.mp4").getAbsoluteFile();
        // Registers the video file with the audio decoder so the player reports a 3000 ms duration
        // for it.
        AudioDecoderStandIn.register(app, null, video.getPath(), 3000);
        MusicList track = new MusicList();
        // Id -1 matches no library song, so the track must play through the connection's own list.
        track.setId(-1);
        track.setUri(Uri.fromFile(video).toString());
        track.setPath(video.getPath());
        track.setDisplayName(video.getName());
        // The connection carries the track; 100 ms of idling delivers the bind, after which the
        // service's list holds only that track.
        app.bindService(new Intent(app, MusicService.class), new MusicServiceConnection(app, track), Context.BIND_AUTO_CREATE);
        Screens.idle(Duration.ofMillis(100));
        assertEquals(1, service.musicList.size());
        assertEquals("holiday_trip.mp4", service.currentSong.getDisplayName());
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals(3000, service.mediaPlayer.getDuration());
    }

    @Test
    public void heartMarksTheSongFavourite() {
        long songId = service.currentSong.getId();
        // Each click toggles the favourite mark on the same song id.
        screens.click("btn_favorite");
        assertTrue(MediaUtil.isMusicFavorite(songId));
        screens.click("btn_favorite");
        assertFalse(MediaUtil.isMusicFavorite(songId));
    }

    @Test
    public void queueSheetPlaysThePickedSong() throws Exception {
        screens.click("btn_queue");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Row 2 of the queue sheet is picked; the sheet must close and the service switch to index
        // 2.
        row(sheet.findViewById(id("music_RV")), 2).performClick();
        Screens.idle(Duration.ofMillis(100));
        assertEquals(2, service.currentIndex);
        assertEquals(AppUtils.musicItems.get(2).getDisplayName(), text("tv_title"));
        assertTrue(service.mediaPlayer.isPlaying());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void volumeButtonsStepTheMusicVolume() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Starting at volume 5, one up step and two down steps must give 6 and then 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int volume = 5;
        screens.click("btn_volume");
        screens.click("increase_volume");
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        screens.click("decrease_volume");
        screens.click("decrease_volume");
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void equalizerBandsPresetsAndKnobsSetTheSessionEffects() throws Exception {
        screens.click("btn_equalizer");
        // The click builds the session's equalizer and stores it in EqualizerState.
        Equalizer equalizer = EqualizerState.equalizer;
        assertTrue(equalizer.getEnabled());
        Dialog dialog = ShadowDialog.getLatestDialog();
        screens.capture("Equalizer");

        SeekBar band = dialog.findViewById(id("band_3"));
        // a band's track spans most of the dialog, and a finger drags it to its top level
        assertTrue(band.getWidth() - band.getPaddingLeft() - band.getPaddingRight() > band.getRootView().getWidth() / 2);
        // The seek bar named band_3 drives band index 2; dragging it to the end sets that band to
        // the top of the level range.
        Screens.drag(band, 0.5f, 1);
        assertEquals(equalizer.getBandLevelRange()[1], equalizer.getBandLevel((short) 2));

        RecyclerView presets = dialog.findViewById(id("custom_RV"));
        assertEquals(app.getString(R.string.custom), ((TextView) row(presets, 0).findViewById(id("tv_preset"))).getText().toString());
        // The preset list holds the equalizer's presets plus a leading Custom row.
        assertEquals(equalizer.getNumberOfPresets() + 1, presets.getAdapter().getItemCount());

        ((AnalogController) dialog.findViewById(id("bass"))).setProgress(50);
        // The knob's progress is scaled by ten: 50 gives a bass strength of 500, and 30 below
        // gives a virtualizer strength of 300.
        assertEquals(500, EqualizerState.bassBoost.getRoundedStrength());
        ((AnalogController) dialog.findViewById(id("virtualizer"))).setProgress(30);
        assertEquals(300, EqualizerState.virtualizer.getRoundedStrength());
    }

    @Test
    public void queueSheetAndEqualizerReadTheThemesColoursInTheirOrder() throws Exception {
        // ThemeHelper built on the player gives the colours expected for each label: normal for
        // titles, stroke for band labels, highlight for the knob's arc.
        pvm.hd.video.player.util.ThemeHelper theme = new pvm.hd.video.player.util.ThemeHelper(player);
        screens.click("btn_queue");
        assertEquals(theme.normalColor, ((TextView) ShadowDialog.getLatestDialog().findViewById(id("musicControl"))).getCurrentTextColor());
        ShadowDialog.getLatestDialog().dismiss();
        screens.click("btn_equalizer");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The equalizer title is taken as the second child beside the iv_equalizer icon.
        assertEquals(theme.normalColor, ((TextView) ((android.view.ViewGroup) dialog.findViewById(id("iv_equalizer")).getParent()).getChildAt(1)).getCurrentTextColor());
        assertEquals(theme.strokeColor, ((TextView) dialog.findViewById(id("bandOneLabel"))).getCurrentTextColor());
        assertEquals(theme.highlightColor, ((AnalogController) dialog.findViewById(id("bass"))).arcPaint.getColor());
    }

    /** Robolectric's equalizer answers no unset band level; a device's effect answers a short. */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        /**
         * Answers band level queries as a two-byte value in native order; every other parameter
         * keeps the superclass's answer.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            Optional<ByteBuffer> value = super.getDefaultParameter(parameter);
            // The first int of the parameter buffer is the parameter id; duplicate() reads it
            // without changing the caller's buffer position or byte order.
            if (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_BAND_LEVEL) {
                // An empty default gives level 0, so an unset band reads as 0 rather than as no
                // value.
                short level = value.isPresent() ? value.get().duplicate().order(ByteOrder.nativeOrder()).getShort(0) : 0;
                return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, level));
            }
            return value;
        }
    }
}
