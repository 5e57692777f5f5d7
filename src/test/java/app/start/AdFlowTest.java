/*
 * Walks the app's activities through the Screens helper and checks that every screen that waits on
 * an ad still moves on. Each step waits for the next started intent, checks its activity class and
 * opens it. Screens.idle lets the ad waterfalls run before the test checks that their index
 * reached the end of the ad list and that their containers are GONE. The three tests cover the
 * first run through language, intro and permissions to Home, a later run through Home, the video
 * player and themes, and the music and mini players.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.View;

import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.time.Duration;

import app.ads2.AdCallbackHelper;
import config.AdConfig;
import pvm.hd.video.player.activity.IntroActivity;
import pvm.hd.video.player.activity.LanguageActivity;
import pvm.hd.video.player.activity.PermissionActivity;
import pvm.hd.video.player.activity.SplashActivity;
import pvm.hd.video.player.activity.HomeActivity;
import pvm.hd.video.player.activity.ThemesActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

/** Each screen that shows an ad goes on to its next step while every ad network answers with no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    /**
     * Package prefix of the app's activities; intents are matched on the full class name.
     */
    private static final String ACTIVITY = "pvm.hd.video.player.activity.";
    private Application app;
    private Screens screens;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Passing null for the output directory means this test takes no screenshots.
        screens = new Screens(app, null);
    }

    /**
     * Waits up to 30 seconds for the current screen to start something; a null intent fails naming
     * that screen, otherwise the class must match before the intent is opened as the new current
     * screen.
     */
    private Activity next(String expected) throws Exception {
        Intent intent = screens.waitForStart(Duration.ofSeconds(30));
        assertNotNull("nothing followed " + screens.current.get().getClass().getSimpleName(), intent);
        assertEquals(ACTIVITY + expected, intent.getComponent().getClassName());
        return screens.open(intent);
    }

    /**
     * Looks the id up by name at run time and reads it from the current screen, not from any
     * activity kept in a variable.
     */
    private int visibility(String idName) {
        return screens.current.get().findViewById(
                app.getResources().getIdentifier(idName, "id", app.getPackageName())).getVisibility();
    }

    /** The whole interstitial waterfall had no fill: every adapter was tried. */
    private static void exhausted(AdCallbackHelper interstitial) {
        // An index equal to ads.size means the waterfall went past its last adapter.
        assertNotNull(interstitial);
        assertEquals(interstitial.ads.size(), interstitial.index);
    }

    @Test
    public void firstRunScreensGoOnToHomeAfterEveryNetworkHadNoFill() throws Exception {
        SplashActivity splash = (SplashActivity) screens.open(screens.launchIntent());
        LanguageActivity language = (LanguageActivity) next("LanguageActivity");
        // The splash loaded the app-open waterfall and went on once its last unit had no fill
        assertNotNull(splash.openAd);
        assertEquals(splash.openAd.ads.size(), splash.openAd.index);

        // Lets the language screen's native and interstitial waterfalls run out before they are
        // checked.
        Screens.idle(Duration.ofSeconds(30));
        assertEquals(View.GONE, visibility("layout_native_ad"));
        exhausted(language.interstitial);
        screens.click("language_fr");
        screens.click("btn_done");

        IntroActivity intro = (IntroActivity) next("IntroActivity");
        Screens.idle(Duration.ofSeconds(30));
        assertEquals(View.GONE, visibility("layout_native_ad"));
        exhausted(intro.interstitial);
        screens.click("textview_skip");

        PermissionActivity permission = (PermissionActivity) next("PermissionActivity");
        Screens.idle(Duration.ofSeconds(30));
        assertEquals(View.GONE, visibility("layout_native_ad"));
        exhausted(permission.interstitial);
        screens.click("btn_continue");
        // The continue button starts the permission prompt; Duration.ZERO opens it without waiting
        // because its intent is already queued.
        Activity prompt = screens.open(screens.waitForStart(Duration.ZERO));
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        // Every requested permission is reported granted and the write-settings op is allowed, so
        // the result handler sees full access.
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The result is delivered by hand because no system dialog answers in the test.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Screens.idle(Duration.ofMillis(300));
        // Goes back to the permission screen, which is then expected to start Home.
        screens.backToPrevious();
        next("HomeActivity");
    }
    /** A later run: Home, a video played and left on the exit that shows the interstitial, then the themes gate. */
    @Test
    public void laterRunHomePlayerExitAndThemesGoOnAfterNoFill() throws Exception {
        Screens.serveMedia(new File("stubs/media").getAbsoluteFile());
        // With this preference set, the splash goes straight to Home instead of the first-run
        // screens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("grant_all_permissions", true).commit();
        SplashActivity splash = (SplashActivity) screens.open(screens.launchIntent());
        HomeActivity home = (HomeActivity) next("HomeActivity");
        assertEquals(splash.openAd.ads.size(), splash.openAd.index);
        VideoPlayerFlowTest.run(3000);
        Screens.idle(Duration.ofSeconds(30));
        exhausted(home.interstitialAd);

        // The video player: on the exit that the interval picks, the interstitial has nothing and the player closes
        RecyclerView folders = home.findViewById(app.getResources().getIdentifier("video_recycler_view", "id", app.getPackageName()));
        // Position 1 of the folder list opens a dialog whose musicListView lists that folder's
        // videos.
        folders.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.settle();
        RecyclerView videos = ShadowDialog.getLatestDialog().findViewById(
                app.getResources().getIdentifier("musicListView", "id", app.getPackageName()));
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoPlayerActivity player = (VideoPlayerActivity) next("VideoPlayerActivity");
        VideoPlayerFlowTest.ready(player, player.player);
        screens.click("exo_pause");
        Screens.idle(Duration.ofSeconds(30));
        exhausted(player.adManager);
        // clickCount is set one below interstitialInterval, so the back button press below is the
        // count the interval picks.
        AdConfig.clickCount = AdConfig.interstitialInterval - 1;
        screens.click("btn_bk");
        assertTrue(player.isFinishing());
        assertTrue(screens.backToPrevious());

        // Themes: the banner hides; no rewarded ad is left, so apply grants the theme, saves it and restarts Home
        ThemesActivity themes = (ThemesActivity) screens.open(new Intent(home, ThemesActivity.class));
        Screens.idle(Duration.ofSeconds(30));
        assertEquals(View.GONE, visibility("themes_banner_container"));
        assertEquals(themes.themesAd.ads.size(), themes.themesAd.index);
        // Page 2 without animation, so apply saves THEME_STYLES[2] as theme_res_id.
        themes.pager.setCurrentItem(2, false);
        screens.click("themes_apply");
        assertEquals(ThemesActivity.THEME_STYLES[2],
                PreferenceManager.getDefaultSharedPreferences(app).getInt("theme_res_id", 0));
        assertTrue(themes.isFinishing());
        next("HomeActivity");
    }

    /** A song tapped: the music player's banner hides; back on Home, the mini player's interstitial opens the player. */
    @Test
    public void musicPlayerBannerHidesAndTheMiniPlayerInterstitialGoesOn() throws Exception {
        Screens.serveMedia(new File("stubs/media").getAbsoluteFile());
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("grant_all_permissions", true).commit();
        HomeActivity home = (HomeActivity) screens.open(new Intent(app, HomeActivity.class));
        ((androidx.viewpager2.widget.ViewPager2) home.findViewById(
                app.getResources().getIdentifier("view_pager", "id", app.getPackageName()))).setCurrentItem(1, false);
        VideoPlayerFlowTest.run(1500);
        RecyclerView songs = home.findViewById(app.getResources().getIdentifier("recycler_view", "id", app.getPackageName()));
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        next("MusicPlayerActivity");
        Screens.idle(Duration.ofSeconds(30));
        assertEquals(View.GONE, visibility("frmAds"));

        // Closing the music player returns to Home, whose mini player is tapped afterwards.
        screens.current.get().finish();
        assertTrue(screens.backToPrevious());
        Screens.idle(Duration.ofSeconds(30));
        exhausted(home.interstitialAd);
        // The tap passes through Home's exhausted interstitial and still has to open the music
        // player.
        screens.click("info_bar");
        next("MusicPlayerActivity");
    }
}
