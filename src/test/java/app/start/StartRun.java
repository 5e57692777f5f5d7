package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Comparator;
import java.util.stream.Stream;

import standin.mediastore.MediaStoreProvider;

/**
 * The start command (see README): runs the app from the manifest's launcher activity through its Application,
 * following each activity the app starts by itself, and writes each screen reached to target/start as a PNG and a
 * list of its visible views. -Dstart.data names the media folder (default stubs/media) that the media-provider
 * stand-in answers from; the app's preferences and
 * databases are kept per data folder under target/start-state, so a second run is a later run of the app.
 * -Dstart.walk=true also does what a person does on the first-run screens (pick a language, page through the intro,
 * refuse and then grant the permissions), with a screenshot of each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    private static final String PACKAGE = "pvm.hd.video.player";
    private static final Duration SCREEN_WAIT = Duration.ofSeconds(20);
    private static final int MAX_SCREENS = 20;
    private static boolean refusedOnce;

    @Test
    public void run() throws Exception {
        File data = new File(System.getProperty("start.data", "stubs/media")).getAbsoluteFile();
        boolean walk = Boolean.getBoolean("start.walk");
        File out = new File("target/start");
        deleteTree(out.toPath());
        File state = new File("target/start-state", data.getPath().replaceAll("[^A-Za-z0-9]+", "_"));
        // Where the app's files live in this run: the app is made only after the kept state is back in place
        Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir");
        boolean laterRun = state.isDirectory();
        if (laterRun) {
            copyTree(state.toPath(), dataDir);
        }
        MediaStoreProvider.setRoot(data);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        System.out.println("start: " + (laterRun ? "later run" : "first run") + " of " + app.getClass().getName()
                + " over " + data + (walk ? ", walking the first-run screens" : ""));

        standin.AudioDecoderStandIn.registerLibrary(app);
        Screens screens = new Screens(app, out);
        Activity activity = screens.open(screens.launchIntent());
        screens.capture(activity.getClass().getSimpleName());
        while (screens.count < MAX_SCREENS) {
            if (walk) {
                walk(screens, app);
            }
            Intent next = screens.waitForStart(SCREEN_WAIT);
            if (next == null) {
                if (screens.backToPrevious()) {
                    screens.capture(screens.current.get().getClass().getSimpleName());
                    continue;
                }
                break;
            }
            activity = screens.open(next);
            if (activity == null) {
                // Android's own screens (the permission prompt) are not the app's: the app stays where it is
                System.out.println("start: not an activity of the app: " + next);
                activity = screens.current.get();
                continue;
            }
            Screens.settle();
            screens.capture(activity.getClass().getSimpleName());
        }
        System.out.println("start: " + screens.count + " screens written to " + out.getAbsolutePath());

        android.app.QueuedWork.waitToFinish();
        deleteTree(state.toPath());
        state.mkdirs();
        copyTree(dataDir, state.toPath());
    }

    /** A person's steps on the first-run screens; other screens are left alone. */
    private static void walk(Screens screens, Application app) throws IOException {
        Activity activity = screens.current.get();
        String name = activity.getClass().getSimpleName();
        switch (name) {
            case "LanguageActivity":
                screens.click("language_fr");
                screens.capture(name + "-picked");
                screens.click("btn_done");
                break;
            case "IntroActivity":
                screens.click("next_button");
                screens.capture(name + "-slide2");
                screens.click("next_button");
                screens.capture(name + "-slide3");
                screens.click("textview_skip");
                break;
            case "PermissionActivity":
                screens.click("btn_continue");
                break;
            case "PermissionsActivity": {
                // Android's permission prompt: refused the first time, allowed the second
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request == null) {
                    break;
                }
                boolean allow = refusedOnce;
                int[] results = new int[request.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                if (allow) {
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
                    shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                            AppOpsManager.MODE_ALLOWED);
                }
                refusedOnce = true;
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                Screens.idle(Duration.ofMillis(300));
                if (!allow && screens.backToPrevious()) {
                    screens.capture(screens.current.get().getClass().getSimpleName() + "-refused");
                    screens.click("tv_permission_cancel");
                    screens.click("btn_continue");
                }
                break;
            }
            default:
                break;
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(root)) {
            for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(path);
            }
        }
    }
}
