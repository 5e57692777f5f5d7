/*
 * Drives Home, its Settings tab, Themes, Language and the mini player through the Screens helper.
 * Each started intent is opened as the next current screen, and views are looked up by id name at
 * run time. Settings tests check the SharedPreferences keys that each control writes. Theme and
 * language tests check that Home is finished and reopened with new colours or a new locale. The
 * mini player test steers HomeActivity's music service directly. setUp serves the media folder and
 * reads screens.out, which decides whether shot writes screenshots.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import pvm.hd.video.player.activity.HomeActivity;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;

/**
 * Home, Settings and Themes from the launcher, as a person uses them. With -Dscreens.out=DIR (and
 * -Drobolectric.graphicsMode=NATIVE) each step is also written there as a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeSettingsFlowTest {
    /**
     * Package prefix of the app's activities; started intents are matched on the full class name.
     */
    private static final String ACTIVITY = "pvm.hd.video.player.activity.";
    private Application app;
    private Screens screens;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Screens.serveMedia(new File("stubs/media").getAbsoluteFile());
        String out = System.getProperty("screens.out");
        // A null directory makes shot do nothing, since it captures only when screens.out is set.
        screens = new Screens(app, out == null ? null : new File(out));
        // The default SharedPreferences is where the assertions read the app's saved settings.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() {
        // the app's statics outlive a test in this JVM: Settings' language mark would send a first run to Home
        AppUtils.downloadDirPath = null;
    }

    private void shot(String name) throws Exception {
        if (screens.out != null) {
            screens.capture(name);
        }
    }

    /** Later runs: the launcher's splash goes on to Home. */
    private Activity home() throws Exception {
        // Setting grant_all_permissions makes the splash go straight to Home; commit writes it
        // before the splash starts.
        prefs.edit().putBoolean("grant_all_permissions", true).commit();
        screens.open(screens.launchIntent());
        return follow("HomeActivity");
    }

    private Activity follow(String name) throws Exception {
        // Waits up to 20 seconds; a missing intent fails naming the screen that should have
        // started it.
        Intent next = screens.waitForStart(Duration.ofSeconds(20));
        assertNotNull("nothing started after " + screens.current.get().getClass().getSimpleName(), next);
        assertEquals(ACTIVITY + name, next.getComponent().getClassName());
        return screens.open(next);
    }

    /**
     * The generic return lets callers assign to TabLayout, ViewPager2 and so on without a cast; a
     * wrong type fails with ClassCastException at that assignment.
     */
    private <T extends View> T view(Activity activity, String idName) {
        return activity.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    private Activity settingsTab() throws Exception {
        Activity home = home();
        TabLayout tabs = view(home, "tab_layout");
        // Tab index 2 is Settings; the short idle lets the pager settle on it.
        tabs.getTabAt(2).select();
        Screens.idle(Duration.ofMillis(300));
        return home;
    }

    @Test
    public void homeShowsThreeTabsAndSwitchesBetweenThem() throws Exception {
        Activity home = home();
        TabLayout tabs = view(home, "tab_layout");
        ViewPager2 pager = view(home, "view_pager");
        // Three tabs: index 1 shows songs with the refresh and menu buttons, index 2 shows
        // settings with the menu button hidden.
        assertEquals(3, tabs.getTabCount());
        shot("Home-videos");
        assertTrue(view(home, "video_recycler_view").isShown());

        tabs.getTabAt(1).select();
        Screens.idle(Duration.ofMillis(300));
        shot("Home-music");
        assertEquals(1, pager.getCurrentItem());
        assertTrue(view(home, "swipe_refresh").isShown());
        assertTrue(view(home, "menu_button").isShown());

        tabs.getTabAt(2).select();
        Screens.idle(Duration.ofMillis(300));
        shot("Home-settings");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(view(home, "themeLayout").isShown());
        assertFalse(view(home, "menu_button").isShown());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesHome() throws Exception {
        Activity home = home();
        // The first back press only shows the exit toast; the clock is not advanced before the
        // second press, so it falls within the two seconds and finishes Home.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(pvm.hd.video.player.R.string.press_back_to_exit_toast), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private java.util.ArrayList<MusicList> songs() {
        java.util.ArrayList<MusicList> songs = new java.util.ArrayList<>();
        // Builds each song from id, name and path, with its content uri made from the id, e.g. id
        // 5 gives the external audio uri ending in /5.
        try (android.database.Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_display_name", "_data"}, null, null, null)) {
            while (cursor.moveToNext()) {
                MusicList song = new MusicList();
                song.setId(cursor.getLong(0));
                song.setDisplayName(cursor.getString(1));
                song.setPath(cursor.getString(2));
                song.setUri(android.content.ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getId()).toString());
                songs.add(song);
            }
        }
        return songs;
    }

    @Test
    public void miniPlayerShowsTheSongAndItsButtonsPlayPauseOpenAndClose() throws Exception {
        standin.AudioDecoderStandIn.registerLibrary(app);
        HomeActivity home = (HomeActivity) home();
        View miniPlayer = view(home, "info_bar");
        // The mini player stays hidden until the service has a song playing.
        assertFalse(miniPlayer.isShown());
        // The music player, over Home, hands the service its queue and starts it; then Home comes back.
        screens.current.pause().stop();
        home.musicService.setPlaylist(songs());
        home.musicService.playCurrent();
        // Restarting and resuming Home is what should bring the mini player up with the current
        // song.
        screens.current.restart().resume();
        Screens.idle(Duration.ofMillis(300));
        assertTrue(miniPlayer.isShown());
        String title = home.musicService.currentSong.getDisplayName();
        // The title shown must be the display name of the service's current song.
        assertEquals(title, ((TextView) view(home, "song_title")).getText().toString());
        assertTrue(home.musicService.mediaPlayer.isPlaying());
        shot("Home-mini-player");

        screens.click("play_pause_btn");
        assertFalse(home.musicService.mediaPlayer.isPlaying());
        // Pausing turns off both the media player and Home's own isPlaying flag.
        assertFalse(home.isPlaying);
        screens.click("play_pause_btn");
        assertTrue(home.musicService.mediaPlayer.isPlaying());

        screens.click("info_bar");
        Intent open = screens.waitForStart(Duration.ofSeconds(1));
        assertEquals(ACTIVITY + "MusicPlayerActivity", open.getComponent().getClassName());
        // The intent's music array holds song ids, and its entry at Home's currentPosition must be
        // the id of the playing song.
        assertEquals(home.musicService.currentSong.getId(),
                ((java.util.ArrayList<?>) open.getSerializableExtra(AppUtils.extraMusicArray)).get(home.currentPosition));

        screens.click("close_mini_player_btn");
        // Closing hides the mini player and stops playback.
        assertFalse(miniPlayer.isShown());
        assertFalse(home.musicService.mediaPlayer.isPlaying());
    }

    @Test
    public void eachSettingsToggleSavesItsPreference() throws Exception {
        Activity home = settingsTab();
        // rows and keys are parallel arrays: each row name gives the ids nameSwitch and
        // nameLayout, and the key at the same index is the preference that row writes.
        String[] rows = {"autoPlayNext", "volumeGesture", "brightnessGesture", "swipeToSeek", "playPause", "tapToSeek",
                "fingerZoom", "playingSpeed", "history"};
        String[] keys = {"is_auto_play_next_music", "is_video_volume_gesture", "is_video_brightness_gesture",
                "is_video_swipe_to_seek", "is_video_play_pause", "is_video_tap_to_seek", "is_video_finger_zoom",
                "is_video_playing_speed", "is_show_video_history"};
        for (int i = 0; i < rows.length; i++) {
            SwitchCompat toggle = view(home, rows[i] + "Switch");
            // Every toggle starts on; a click on its layout row turns it off and saves false, and
            // the default of true in getBoolean makes a missing key fail.
            assertTrue(rows[i], toggle.isChecked());
            screens.click(rows[i] + "Layout");
            assertFalse(rows[i], toggle.isChecked());
            assertFalse(keys[i], prefs.getBoolean(keys[i], true));
        }
        shot("Settings-toggled-off");
        // A second click on history turns it back on, so the row is shown to toggle both ways.
        screens.click("historyLayout");
        assertTrue(prefs.getBoolean("is_show_video_history", false));
    }

    @Test
    public void orientationModeIsPickedInItsDialogAndSaved() throws Exception {
        Activity home = settingsTab();
        screens.click("selectModeLayout");
        shot("Settings-mode-dialog");
        // The radio button only marks a choice; yesTextView confirms, saves and closes the dialog.
        screens.click("landscapeRadio");
        screens.click("yesTextView");
        assertEquals("Landscape", prefs.getString("selected_video_mode", null));
        // Two values are saved: the fixed English name and the string for the current language.
        assertEquals(home.getString(pvm.hd.video.player.R.string.landscape), prefs.getString("selected_video_mode_language", null));
        // The chosen mode is shown in autoPlayNextValueTextView.
        assertEquals("Landscape", ((TextView) view(home, "autoPlayNextValueTextView")).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void languageFromSettingsRestartsHomeInTheNewLocale() throws Exception {
        Activity home = settingsTab();
        screens.click("selectLanguageLayout");
        // Settings opens the language screen; done finishes the current Home and starts a new one.
        follow("LanguageActivity");
        screens.click("language_fr");
        screens.click("btn_done");
        assertTrue(home.isFinishing());
        Activity again = follow("HomeActivity");
        // A different instance shows Home was recreated, not just resumed.
        assertNotEquals(home, again);
        assertEquals("fr", prefs.getString("selected_language", null));
        // The new Home's configuration must list fr as its first locale.
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        shot("Home-after-language");
    }

    @Test
    public void appliedThemeRestartsHomeInItsColours() throws Exception {
        Activity home = settingsTab();
        // Home's root background is a plain ColorDrawable, so its colour can be compared before
        // and after.
        int before = ((ColorDrawable) view(home, "main_layout").getBackground()).getColor();
        screens.click("themeLayout");
        Activity themes = follow("ThemesActivity");
        ViewPager2 carousel = view(themes, "themes_pager");
        // The carousel holds 14 themes; page 9 is expected to save Custom_Theme_Light.
        assertEquals(14, carousel.getAdapter().getItemCount());
        carousel.setCurrentItem(9, false);
        Screens.idle(Duration.ofMillis(300));
        shot("Themes-light");
        screens.click("themes_apply");
        // The style id is resolved by name, so theme_res_id is checked against Custom_Theme_Light.
        assertEquals(app.getResources().getIdentifier("Custom_Theme_Light", "style", app.getPackageName()),
                prefs.getInt("theme_res_id", 0));
        Activity again = follow("HomeActivity");
        assertTrue(home.isFinishing());
        int after = ((ColorDrawable) view(again, "main_layout").getBackground()).getColor();
        assertNotEquals(before, after);
        // The new background must equal app_bg_color as parsed by Color.parseColor.
        assertEquals(after, android.graphics.Color.parseColor(prefs.getString("app_bg_color", null)));
        shot("Home-themed");
        // what the theme colours dark stands on the theme's own panels: the video tab's labels and view-mode button
        pvm.hd.video.player.util.ThemeHelper theme = new pvm.hd.video.player.util.ThemeHelper(again);
        assertEquals(theme.textColor, ((TextView) view(again, "video_all")).getCurrentTextColor());
        assertEquals(theme.surfaceColor, ((android.graphics.drawable.GradientDrawable) view(again, "change_recycler_view_style")
                .getBackground()).getColor().getDefaultColor());
        // an icon on a gradient circle takes the button text colour, tinted after the circle (Home's mini player)
        // or before it (Intro's Next, as the music player's Play/Pause)
        assertEquals(theme.buttonTextColor, ((android.widget.ImageView) view(again, "play_pause_btn")).getImageTintList().getDefaultColor());

        // the gradient buttons take the theme's button text colour, white on Light's dark grey gradient, whether
        // their text is coloured after the gradient (Rate) or before it (Language's Done)
        int buttonText = android.graphics.Color.parseColor(prefs.getString("app_btn_text_color", null));
        // 0xFFFFFFFF is opaque white.
        assertEquals(0xFFFFFFFF, buttonText);
        ((TabLayout) view(again, "tab_layout")).getTabAt(2).select();
        // Settings is opened again on the new Home before the rate dialog is checked.
        Screens.idle(Duration.ofMillis(300));
        screens.click("rateUsLayout");
        shot("Settings-rate-dialog-light");
        // The rate button is looked up in the latest dialog, not in Home's own views.
        int rate = app.getResources().getIdentifier("rateTextView", "id", app.getPackageName());
        assertEquals(buttonText, ((TextView) ShadowDialog.getLatestDialog().findViewById(rate)).getCurrentTextColor());
        // Dismissing the dialog lets the next click reach Home's settings rows.
        ShadowDialog.getLatestDialog().dismiss();
        screens.click("selectLanguageLayout");
        Activity language = follow("LanguageActivity");
        shot("Language-light");
        assertEquals(buttonText, ((TextView) view(language, "btn_done")).getCurrentTextColor());
        // Intro is opened directly to check that its next button's tint follows the theme as well.
        Activity intro = screens.open(new Intent(app, pvm.hd.video.player.activity.IntroActivity.class));
        assertEquals(theme.buttonTextColor, ((android.widget.ImageView) view(intro, "next_button")).getImageTintList().getDefaultColor());
    }

    @Test
    public void privateVideosAskForAPasscodeFirst() throws Exception {
        settingsTab();
        // The locker screen is expected with type 0, and the default of -1 makes a missing extra
        // fail.
        screens.click("privatVideoLayout");
        Intent next = screens.waitForStart(Duration.ofSeconds(1));
        assertEquals(ACTIVITY + "PrivateVideoLockerActivity", next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void rateDialogOpensTheStorePageAndLinksOpenTheirPages() throws Exception {
        settingsTab();
        screens.click("rateUsLayout");
        Dialog dialog = ShadowDialog.getLatestDialog();
        shot("Settings-rate-dialog");
        // Rate closes the dialog and starts a view intent for the app's store page, taken from the
        // application's list of started activities.
        screens.click("rateTextView");
        assertFalse(dialog.isShowing());
        Intent store = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());

        screens.click("moreAppLayout");
        Intent more = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        // The message argument prints the actual uri when it lacks the developer market prefix.
        assertTrue(more.getDataString(), more.getDataString().startsWith("market://developer?id="));
        screens.click("followUsLayout");
        Intent follow = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        // Only the action is checked for the follow link, not its target.
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
    }
}
