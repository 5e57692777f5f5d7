/*
 * Robolectric flow tests that drive the app from its launcher screen into the private video area,
 * checking the PIN, moving a video in, playing it and moving it back. setUp prepares copied media
 * folders before building Screens, so the app first starts over those files with its permissions
 * given. Each step opens whatever activity the app started next, then lets background work settle
 * before asserting. The helpers share screens.current, the current activity, and read static app
 * state (VideoFolderFragment.adapter, AppUtils.videoItems) that is filled only after the folder
 * screen has loaded.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import app.music.dialog.PopupHolder;
import app.music.search.VideoFolderFragment;
import app.music.search.VideoListActionListener;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.activity.PrivateVideoLockerActivity;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.util.AppUtils;

/** Private videos from Home: the PIN set in Settings and then asked for, a video moved in from its folder, played, moved back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrivateVideoFlowTest {
    /**
     * Joined with a simple class name, this gives the full name that getClass().getName() of the
     * current activity is compared against.
     */
    private static final String ACTIVITY = "pvm.hd.video.player.activity.";
    private Application app;
    private Screens screens;
    /**
     * Root of the temporary copy of the Camera and Movies folders, where the second test checks
     * that a video leaves and then returns.
     */
    private File media;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Called before Screens is built, so the copied folders are served and the permissions are
        // set before the launcher activity starts.
        media = Screens.media(app, "Camera", "Movies");
        screens = new Screens(app, new File("target/flow/private"));
        screens.open(screens.launchIntent());
        // The launcher activity may start another screen on its own; that screen is opened on top
        // and becomes the tests' starting point.
        screens.open(screens.waitForStart(Duration.ofSeconds(20)));
        Screens.settle();
    }

    @Test
    public void pinIsSetTwiceOnFirstEntryThenAskedForAndAWrongOneRefused() throws Exception {
        // With no passcode stored, this entry goes straight to the locker activity.
        openPrivateFromSettings();
        assertEquals(ACTIVITY + "PrivateVideoLockerActivity", screens.current.get().getClass().getName());
        // The first PIN typed is the new one and the second is its confirmation; a mismatch shows
        // a toast and keeps the locker open.
        type("1234");
        type("5678");
        assertEquals("The PINs do not match", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.current.get().isFinishing());
        type("1234");
        type("1234");
        screens.capture("pin-set");
        assertTrue(screens.current.get().isFinishing());
        // The PIN is kept as a plain string under "passcode" in the default shared preferences.
        assertEquals("1234", PreferenceManager.getDefaultSharedPreferences(app).getString("passcode", null));
        // The locker is destroyed, and the screen below gets its result code and intent before
        // resuming.
        screens.backWithResult();
        // Settings opens the private list; the PIN that was just set is not asked again
        screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        Screens.settle();
        screens.capture("private-empty");
        PrivateVideoActivity list = (PrivateVideoActivity) screens.current.get();
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        list.finish();
        // backToPrevious acts only on a finishing screen, which list.finish() has just ensured.
        screens.backToPrevious();

        // later entries ask for it
        openPrivateFromSettings();
        // Once a PIN exists, the list activity opens first and starts the locker itself, hence the
        // second waitForStart.
        assertEquals(ACTIVITY + "PrivateVideoActivity", screens.current.get().getClass().getName());
        screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        type("9999");
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        screens.capture("pin-wrong");
        assertFalse(screens.current.get().isFinishing());
        type("1234");
        screens.backWithResult();
        // The list records the correct PIN's result in its unlocked flag.
        assertTrue(((PrivateVideoActivity) screens.current.get()).unlocked);
    }

    @Test
    public void videoMovedToPrivateLeavesItsFolderPlaysThereAndComesBack() throws Exception {
        File original = new File(media, "Movies/holiday_trip.mp4");
        RecyclerView videos = openFolder("Movies");
        // the row menu's "move to private" item and its listener, as ActionClickListener wires them
        VideoList video = AppUtils.videoItems.get(0);
        PopupHolder menu = new PopupHolder(3);
        menu.popup = new PopupWindow(new View(app));
        new VideoListActionListener(VideoListFragment.instance, screens.current.get(), video, 0, menu, 1).onClick(videos);
        Screens.idle(Duration.ofMillis(300));
        // The confirmation dialog's tvStatus view carries out the move.
        ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
        Screens.settle();
        // A moved video keeps its name under HdPlayer/.private_videos in the public Downloads
        // directory.
        File hidden = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "HdPlayer/.private_videos/holiday_trip.mp4");
        assertFalse(original.exists());
        assertTrue(hidden.exists());
        ShadowDialog.getLatestDialog().dismiss();
        reopenHome();
        screens.capture("folders-after-move");
        // A result of -1 means no folder item has this name, so an emptied folder drops out of the
        // list.
        assertEquals(-1, folderPosition("Movies"));

        // the device's decoder reads its length
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(hidden)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        openPrivateFromSettings();
        // Robolectric gives each test fresh preferences, so this is another first entry, where the
        // PIN is set and confirmed.
        type("1234");
        type("1234");
        screens.backWithResult();
        screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        Screens.settle();
        screens.capture("private-list");
        PrivateVideoActivity list = (PrivateVideoActivity) screens.current.get();
        assertEquals(1, list.adapter.videoList.size());
        assertEquals(View.VISIBLE, list.listView.getVisibility());

        list.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity player = screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        assertEquals(ACTIVITY + "VideoPlayerActivity", player.getClass().getName());
        Screens.settle();
        screens.capture("private-playing");
        // The static localeTag shows which click path started the player.
        assertEquals("PrivateVideoClick", AppUtils.localeTag);
        com.google.android.exoplayer2.ExoPlayer exo = ((pvm.hd.video.player.activity.VideoPlayerActivity) player).player;
        assertEquals(Uri.fromFile(hidden), exo.getCurrentMediaItem().localConfiguration.uri);
        player.finish();
        screens.backToPrevious();

        // A tap on the row's album_art view opens the row's popup menu rather than playing the
        // video.
        list.listView.findViewHolderForAdapterPosition(0).itemView.findViewById(id("album_art")).performClick();
        Screens.idle(Duration.ofMillis(300));
        // the menu's text takes the theme's normal colour, as the library's row menu draws it
        assertEquals(list.themeHelper.normalColor, ((android.widget.TextView) shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(id("private_option_unhide"))).getCurrentTextColor());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("private_option_unhide")).performClick();
        Screens.idle(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
        Screens.settle();
        screens.capture("private-after-unhide");
        assertTrue(original.exists());
        assertFalse(hidden.exists());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        list.finish();
        screens.backToPrevious();
        reopenHome();
        screens.capture("folders-after-unhide");
        // Using > 0 is right because folderPosition returns positions counted from 1, never 0.
        assertTrue(folderPosition("Movies") > 0);
    }

    private void openPrivateFromSettings() throws Exception {
        ViewPager2 pager = screens.current.get().findViewById(id("view_pager"));
        // Page 2 holds the settings entry, and passing false switches to it without a scroll
        // animation.
        pager.setCurrentItem(2, false);
        Screens.settle();
        screens.click("privatVideoLayout");
        screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        Screens.settle();
    }

    private void reopenHome() throws Exception {
        screens.open(new Intent().setClassName(app, ACTIVITY + "HomeActivity"));
        Screens.settle();
    }

    private void type(String pin) {
        PrivateVideoLockerActivity locker = (PrivateVideoLockerActivity) screens.current.get();
        // Each digit goes to its own box; for "1234", boxes 0 to 3 get "1", "2", "3" and "4". The
        // PIN must not be longer than pinBoxes.
        for (int i = 0; i < pin.length(); i++) {
            ((EditText) locker.pinBoxes[i]).setText(pin.substring(i, i + 1));
        }
        // The idle lets the locker react to the last digit by showing a toast or finishing.
        Screens.idle(Duration.ofMillis(100));
    }

    private RecyclerView openFolder(String name) {
        int position = folderPosition(name);
        RecyclerView folders = screens.current.get().findViewById(id("video_recycler_view"));
        folders.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
        // A folder's videos open in a dialog, and the list returned is that dialog's
        // musicListView.
        return ShadowDialog.getLatestDialog().findViewById(id("musicListView"));
    }

    private static int folderPosition(String name) {
        for (int i = 0; i < VideoFolderFragment.adapter.items.size(); i++) {
            if (name.equals(((VideoFolder) VideoFolderFragment.adapter.items.get(i)).getFolderName())) {
                // Adapter positions run one ahead of the item indices, so the Movies item at index
                // 1 sits at position 2, the value openFolder clicks.
                return i + 1;
            }
        }
        return -1;
    }

    private int id(String name) {
        // Resolves an id by its resource name at run time; an unknown name gives 0, which finds no
        // view.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
