package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

/** Runs the app's screens as Android would under Robolectric, and writes what each shows. */
final class Screens {
    final Application app;
    final File out;
    int count;
    ActivityController<? extends Activity> current;
    final java.util.ArrayDeque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();

    Screens(Application app, File out) {
        this.app = app;
        this.out = out;
        if (out != null) {
            out.mkdirs();
        }
        installProviders();
        bindMusicService();
        // A device that is online holds the sticky connectivity broadcast, which each new receiver of it hears
        app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
    }

    /** Robolectric runs no service on bindService: the music service is created as BIND_AUTO_CREATE would, and its binder handed to the binders. */
    private void bindMusicService() {
        ComponentName name = new ComponentName(app, "pvm.hd.video.player.services.MusicService");
        try {
            Class<? extends android.app.Service> type = Class.forName(name.getClassName()).asSubclass(android.app.Service.class);
            android.app.Service service = Robolectric.buildService(type).create().get();
            // A device's idle MediaPlayer answers getDuration() with 0; Robolectric's shadow knows no length before a data source.
            android.media.MediaPlayer player = (android.media.MediaPlayer) type.getField("mediaPlayer").get(service);
            org.robolectric.util.ReflectionHelpers.setField(shadowOf(player), "mediaInfo",
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(0, 0));
            shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent().setComponent(name)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The manifest's MAIN/LAUNCHER activity, as the launcher would start it. */
    Intent launchIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest declares no launcher activity");
        }
        return intent;
    }

    /** Creates, starts and resumes the activity of the intent; the one before is paused, stopped and, if it finished, destroyed. */
    Activity open(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        if (current != null) {
            Activity before = current.get();
            current.pause().stop();
            if (before.isFinishing()) {
                current.destroy();
            } else {
                below.push(current);
            }
        }
        current = Robolectric.buildActivity(type, intent).setup();
        networkAvailable();
        idle(Duration.ofMillis(50));
        return current.get();
    }

    /** When the current screen finished by itself, it goes and the one below it comes back, as on a device. */
    boolean backToPrevious() {
        if (current == null || !current.get().isFinishing() || below.isEmpty()) {
            return false;
        }
        current.pause().stop().destroy();
        current = below.pop();
        current.restart().resume();
        idle(Duration.ofMillis(50));
        return true;
    }

    /** Clicks the view with this resource id name on the current screen (or its dialog), as a person would. */
    void click(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = current.get().findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view #" + idName + " on " + current.get().getClass().getSimpleName());
        }
        view.performClick();
        idle(Duration.ofMillis(300));
    }

    /** Clicks the view under root that shows exactly this text, as a person picks a menu row by its label. */
    static void clickText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !text.equals(((TextView) view).getText().toString()));
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        found.get(0).performClick();
    }

    /** A finger put on the bar's track at the fraction from and moved to the fraction to, through the bar's window. */
    static void drag(android.widget.SeekBar bar, float from, float to) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float[] xs = {from, to, to};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            long now = android.os.SystemClock.uptimeMillis();
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, actions[i],
                    at[0] + bar.getPaddingLeft() + xs[i] * track, at[1] + bar.getHeight() / 2f, 0);
            bar.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle(Duration.ofMillis(100));
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Lets the app run for up to the given time, and returns the next activity it started by itself, if any. */
    Intent waitForStart(Duration limit) {
        for (long waited = 0; waited <= limit.toMillis(); waited += 100) {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (app.getPackageManager().resolveActivity(next, 0) != null) {
                    return next;
                }
                // Android's own screens (the permission prompt) are not the app's: the app stays where it is
                System.out.println("start: not an activity of the app: " + next);
            }
            idle(Duration.ofMillis(100));
        }
        return null;
    }

    /** Writes NN-Name.png and NN-Name.txt (the visible views) for the current screen and any dialog over it. */
    void capture(String name) throws IOException {
        count++;
        String base = String.format("%02d-%s", count, name);
        Activity activity = current.get();
        View root = activity.getWindow().getDecorView();
        try (PrintWriter views = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            views.println(activity.getClass().getName());
            list(root, 0, views);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                View dialogRoot = dialog.getWindow().getDecorView();
                views.println("dialog");
                list(dialogRoot, 1, views);
                png(dialogRoot, new File(out, base + "-dialog.png"));
            }
        }
        png(root, new File(out, base + ".png"));
    }

    private static void png(View root, File file) throws IOException {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void list(View view, int depth, PrintWriter views) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        line.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? " on" : " off");
        }
        views.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list(group.getChildAt(i), depth + 1, views);
            }
        }
    }

    private final java.util.Set<android.net.ConnectivityManager.NetworkCallback> served = new java.util.HashSet<>();

    /** As the connectivity service does on a device that is online, each newly registered network callback hears onAvailable. */
    void networkAvailable() {
        android.net.ConnectivityManager manager = app.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback callback : new java.util.ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            if (served.add(callback) && manager.getActiveNetwork() != null) {
                callback.onAvailable(manager.getActiveNetwork());
            }
        }
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric only on a first query. */
    private void installProviders() {
        try {
            android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
            for (android.content.pm.ProviderInfo info : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class))
                        .create(info);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets work that the screen started on background threads (its Rx loads) finish, and runs what they post. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            idle(Duration.ofMillis(100));
        }
    }

    /** The current screen finished with a result: the one below comes back and gets it before it resumes, as on a device. */
    void backWithResult() {
        Activity done = current.get();
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(done);
        current.pause().stop().destroy();
        current = below.pop();
        current.restart();
        shadowOf(current.get()).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        current.resume();
        idle(Duration.ofMillis(300));
    }

    /**
     * The media stand-in answers from a fresh copy of these stubs/media folders (deletes, renames and moves must not
     * touch stubs/media); the app's tables start empty and its permissions are given, as after a first run.
     */
    static File media(Application app, String... folders) throws IOException {
        File media = java.nio.file.Files.createTempDirectory("media").toFile();
        for (String folder : folders) {
            new File(media, folder).mkdirs();
            for (File file : new File("stubs/media", folder).listFiles()) {
                java.nio.file.Files.copy(file.toPath(), new File(media, folder + "/" + file.getName()).toPath());
            }
        }
        serveMedia(media);
        pvm.hd.video.player.data.database.MyDatabase.INSTANCE = null;
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("grant_all_permissions", true).commit();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return media;
    }

    /** The shape of an image, whatever its colour. */
    static Bitmap shape(android.graphics.drawable.Drawable image) {
        return ((android.graphics.drawable.BitmapDrawable) image).getBitmap().extractAlpha();
    }

    /** The image view shows this drawable. */
    static boolean shows(android.widget.ImageView view, int drawable) {
        return shape(view.getDrawable()).sameAs(shape(view.getContext().getDrawable(drawable)));
    }

    /** The media stand-in answers the app's MediaStore queries from this folder. */
    static void serveMedia(File root) {
        standin.mediastore.MediaStoreProvider.setRoot(root);
        Robolectric.buildContentProvider(standin.mediastore.MediaStoreProvider.class).create(android.provider.MediaStore.AUTHORITY);
    }
}
