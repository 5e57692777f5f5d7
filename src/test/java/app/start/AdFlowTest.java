package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.ads2.AdCallbackHelper;
import pvm.hd.video.player.activity.IntroActivity;
import pvm.hd.video.player.activity.LanguageActivity;
import pvm.hd.video.player.activity.PermissionActivity;
import pvm.hd.video.player.activity.SplashActivity;

/** Each screen that shows an ad goes on to its next step while every ad network answers with no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    private static final String ACTIVITY = "pvm.hd.video.player.activity.";
    private Application app;
    private Screens screens;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        screens = new Screens(app, null);
    }

    private Activity next(String expected) throws Exception {
        Intent intent = screens.waitForStart(Duration.ofSeconds(30));
        assertNotNull("nothing followed " + screens.current.get().getClass().getSimpleName(), intent);
        assertEquals(ACTIVITY + expected, intent.getComponent().getClassName());
        return screens.open(intent);
    }

    private int visibility(String idName) {
        return screens.current.get().findViewById(
                app.getResources().getIdentifier(idName, "id", app.getPackageName())).getVisibility();
    }

    /** The whole interstitial waterfall had no fill: every adapter was tried. */
    private static void exhausted(AdCallbackHelper interstitial) {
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
        Activity prompt = screens.open(screens.waitForStart(Duration.ZERO));
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Screens.idle(Duration.ofMillis(300));
        screens.backToPrevious();
        next("HomeActivity");
    }
}
