/*
 * Drives the first-run path a person takes from the launcher, one screen per test: splash,
 * language choice, intro slides, the permission request, then home. Each test opens one screen
 * through Screens and acts on views found by resource name. It then checks the class of the next
 * activity that Screens reports as started, along with the default preferences.
 * answerPermissionPrompt answers the runtime permission request with Robolectric's shadows, either
 * refusing everything or granting everything.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.preference.PreferenceManager;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/** The app from its launcher: the splash and the first-run screens, as a person goes through them. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * Joined with a simple class name, this prefix both starts screens and is compared with
     * started components.
     */
    private static final String ACTIVITY = "pvm.hd.video.player.activity.";
    private Application app;
    private Screens screens;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A null second argument gives Screens no folder; no test here calls capture.
        screens = new Screens(app, null);
    }

    private String next() {
        Intent intent = screens.waitForStart(Duration.ofSeconds(20));
        // Returns null rather than throwing when nothing starts within 20 seconds, so assertEquals
        // reports the missing screen.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private Activity open(String name) throws Exception {
        return screens.open(new Intent().setClassName(app, ACTIVITY + name));
    }

    @Test
    public void launcherShowsSplashThenLanguageOnFirstRun() throws Exception {
        Activity splash = screens.open(screens.launchIntent());
        assertEquals(ACTIVITY + "SplashActivity", splash.getClass().getName());
        assertEquals(ACTIVITY + "LanguageActivity", next());
    }

    @Test
    public void splashOpensHomeOnceTheFirstRunIsDone() throws Exception {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("grant_all_permissions", true).commit();
        screens.open(screens.launchIntent());
        assertEquals(ACTIVITY + "HomeActivity", next());
    }

    @Test
    public void pickedLanguageIsSavedAppliedAndIntroFollows() throws Exception {
        open("LanguageActivity");
        screens.click("language_fr");
        screens.click("btn_done");
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(app).getString("selected_language", null));
        // Picking a language also changes the JVM default locale, not just the stored preference.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(ACTIVITY + "IntroActivity", next());
    }

    @Test
    public void introPagesThroughItsSlidesToPermission() throws Exception {
        Activity intro = open("IntroActivity");
        ViewPager pager = intro.findViewById(app.getResources().getIdentifier("slide_pager", "id", app.getPackageName()));
        screens.click("next_button");
        screens.click("next_button");
        // Two clicks from slide 0 reach slide 2.
        assertEquals(2, pager.getCurrentItem());
        screens.click("textview_skip");
        assertEquals(ACTIVITY + "PermissionActivity", next());
    }

    @Test
    public void refusingShowsSettingsDialogAndGrantingOpensHome() throws Exception {
        open("PermissionActivity");
        answerPermissionPrompt(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The refusal is answered first, so the settings dialog must be showing before the grant
        // is tried.
        assertTrue(dialog != null && dialog.isShowing());

        answerPermissionPrompt(true);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("grant_all_permissions", false));
        assertEquals(ACTIVITY + "HomeActivity", next());
    }

    private void answerPermissionPrompt(boolean allow) throws Exception {
        screens.click("btn_continue");
        // Duration.ZERO means the activity that asks must already have been started by the click.
        Activity prompt = screens.open(screens.waitForStart(Duration.ZERO));
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer, one result per name in the request.
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granting also sets the write-settings app op to allowed for this uid and package, so
            // a check through AppOpsManager passes.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                    Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Gives the result 300 ms of looper time before stepping back to the screen that asked.
        Screens.idle(Duration.ofMillis(300));
        screens.backToPrevious();
    }
}
