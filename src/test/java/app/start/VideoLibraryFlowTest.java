/*
 * Drives the video tab from a cold launch, with Screens.media seeding three folders (Camera,
 * Movies, Music) before the app starts. The tests cover folder counts, opening a folder, sort
 * order and view mode surviving a restart, search, history, folder info and delete, and resume
 * progress in the all-videos list. Each test shares one Screens helper that opens activities, lets
 * the looper settle and captures images under target/flow/video. Many assertions read static state
 * that the screens fill, such as VideoFolderFragment.adapter and AppUtils.videoItems or
 * musicItems. A folder tile's adapter position is its index in the adapter's items plus one,
 * because the folder grid holds one extra tile before the folders.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.content.ContentValues;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.db.VideoResumeDbHelper;
import app.music.search.VideoFolderFragment;
import cache.ConnectionHolder;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import app.music.search.VideoHistoryFragment;
import pvm.hd.video.player.activity.HomeActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;
import standin.mediastore.MediaStoreProvider;

/** The video tab from the start: folders with their counts, a folder's videos, sort and view mode, search, history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoLibraryFlowTest {
    /**
     * The Robolectric application, used to look up view ids by name, to read default preferences
     * and, through its shadow, to see which activity a tap started.
     */
    private Application app;
    private Screens screens;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The media must exist before the launch below, so that the start screen's scan finds all
        // three folders.
        Screens.media(app, "Camera", "Movies", "Music");
        screens = new Screens(app, new File("target/flow/video"));
        // waitForStart waits up to 20 s for the launch screen to start its next activity and
        // returns that intent, which is opened so each test begins on Home.
        screens.open(screens.launchIntent());
        screens.open(screens.waitForStart(Duration.ofSeconds(20)));
    }

    @Test
    public void foldersShowWithCountsAndAFolderListsItsVideos() throws Exception {
        Screens.settle();
        screens.capture("folders");
        // Three tiles, one for each folder seeded in setUp.
        assertEquals(3, VideoFolderFragment.adapter.getItemCount());
        // the heading counts the folders that the list holds
        assertTrue(((android.widget.TextView) screens.current.get().findViewById(id("empty_view"))).getText().toString()
                .endsWith(" (" + VideoFolderFragment.adapter.items.size() + ")"));

        // A folder opens as a dialog over Home, not as an activity, so its list is read from the
        // latest dialog.
        clickRow(screens.current.get().findViewById(id("video_recycler_view")), folderPosition("Camera"));
        Screens.settle();
        screens.capture("folder-camera");
        RecyclerView videos = ShadowDialog.getLatestDialog().findViewById(id("musicListView"));
        // the list stands on the theme's background, behind its theme-coloured title and icons
        assertEquals(new pvm.hd.video.player.util.ThemeHelper(app).primaryColor, ((android.graphics.drawable.ColorDrawable)
                ((View) ShadowDialog.getLatestDialog().findViewById(id("navBarColor")).getParent()).getBackground()).getColor());
        // The Camera folder holds two videos.
        assertEquals(2, videos.getAdapter().getItemCount());

        // The player is only checked through the next started intent; it is never opened here, so
        // the test ends without running it.
        clickRow(videos, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("pvm.hd.video.player.activity.VideoPlayerActivity", started.getComponent().getClassName());
    }

    @Test
    public void sortOrderAndViewModeAreKeptAcrossARestart() throws Exception {
        Screens.settle();
        // One span is the list mode; the style button switches the folders to a three-column grid
        // and stores mode 2 in preferences.
        assertEquals(1, folderSpans());
        screens.click("change_recycler_view_style");
        assertEquals(3, folderSpans());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("video_folder_view_mode", 0));
        RecyclerView videos = openFolder("Camera");
        // The dialog is kept in a variable because the sort sheet opened by moreIcon becomes the
        // latest dialog and hides it from ShadowDialog.
        Dialog folder = ShadowDialog.getLatestDialog();
        assertEquals("VID_20240102_party.mp4", title(videos, 0));

        screens.click("moreIcon");
        screens.click("rb_sort_name");
        screens.click("rb_sort_ascending");
        screens.click("btn_sort_ok");
        // Sorting by name ascending moves the beach video ahead of the party video that led the
        // default order.
        assertEquals("VID_20240101_beach.mp4", title(videos, 0));
        // The sort icon of the folder dialog switches its list to a two-column grid.
        folder.findViewById(id("sortIcon")).performClick();
        assertEquals(2, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
        screens.capture("folder-sorted-grid");

        // Opening a fresh Home stands for a restart: the checks below can only pass if sort order,
        // folder view mode and grid mode were stored, not held by the old screens.
        screens.open(new Intent().setClassName(app, "pvm.hd.video.player.activity.HomeActivity"));
        videos = openFolder("Camera");
        assertEquals("VID_20240101_beach.mp4", title(videos, 0));
        assertEquals(2, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
        assertEquals(3, folderSpans());
    }

    /**
     * Span count of the folder grid on the current screen: 1 in list mode, 3 in grid mode.
     */
    private int folderSpans() {
        RecyclerView folders = screens.current.get().findViewById(id("video_recycler_view"));
        return ((GridLayoutManager) folders.getLayoutManager()).getSpanCount();
    }

    /**
     * Each test reads its folders' files under MediaStoreProvider.getRoot(); the root is reset
     * after every test and set again by setUp before the next launch.
     */
    @After
    public void tearDown() {
        MediaStoreProvider.setRoot(null);
    }

    @Test
    public void homeSearchFindsAVideoAndASongByPartOfTheirName() throws Exception {
        Screens.settle();
        screens.click("menu_button");
        // The upper-case query matches a lower-case file name, so the video search ignores case;
        // only the party video contains it.
        type("et_video_search", "PART");
        screens.capture("search-video");
        RecyclerView videos = screens.current.get().findViewById(id("rv_video_search"));
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("VID_20240102_party.mp4", title(videos, 0));
        // Back closes the search screen and returns to the tabs before the pager moves.
        screens.current.get().onBackPressed();

        ((HomeActivity) screens.current.get()).pager.setCurrentItem(1);
        Screens.settle();
        screens.click("menu_button");
        type("et_music_search", "morn");
        // The music search writes its results into AppUtils.musicItems, which is read directly
        // instead of through a view.
        assertEquals(1, AppUtils.musicItems.size());
        assertEquals("morning_tune.mp3", ((MusicList) AppUtils.musicItems.get(0)).getDisplayName());
    }

    @Test
    public void aPlayedVideoIsInTheHistoryAndCanBeRemovedOrCleared() throws Exception {
        // Movies is played first and Camera second, so the Camera video is the newest entry.
        play("Movies", 0);
        play("Camera", 0);
        screens.click("video_history");
        Screens.settle();
        VideoHistoryFragment history = (VideoHistoryFragment) section();
        screens.capture("history");
        assertEquals("History (2)", history.countText.getText().toString());
        assertEquals(2, rows(history));
        // Row 0 holds the video played last, so history lists newest first.
        assertEquals("VID_20240102_party.mp4", title(history.recyclerView, 0));

        // Removing row 1 drops the older Movies entry; both the stored rows and the heading count
        // fall to one.
        remove(history, 1);
        assertEquals(1, rows(history));
        assertEquals("History (1)", history.countText.getText().toString());

        history.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a history row loads its video into AppUtils.videoItems at selectedCount before
        // starting the player.
        assertEquals("VID_20240102_party.mp4", ((VideoList) AppUtils.videoItems.get(AppUtils.selectedCount)).getDisplayName());
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The last row removed, the screen shows its empty state; a video played later is back in it, and clear-all empties it.
        remove(history, 0);
        assertEquals("History (0)", history.countText.getText().toString());
        assertEquals(View.VISIBLE, history.emptyText.getVisibility());
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        // The fragment is still the same instance, so this play must update its count without the
        // screen being reopened.
        play("Movies", 0);
        assertEquals("History (1)", history.countText.getText().toString());
        history.getView().findViewById(id("delete_all_button")).performClick();
        assertEquals(0, rows(history));
        assertEquals("History (0)", history.countText.getText().toString());
    }

    @Test
    public void aFolderShowsItsDetailsAndIsDeletedAfterItsConfirm() throws Exception {
        Screens.settle();
        RecyclerView folders = screens.current.get().findViewById(id("video_recycler_view"));
        // The row's more icon is kept, as both the info and the delete paths open their popup from
        // it.
        View more = folders.findViewHolderForAdapterPosition(folderPosition("Movies")).itemView.findViewById(id("folder_more"));
        more.performClick();
        Screens.idle(Duration.ofMillis(100));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("folder_info")).performClick();
        Screens.idle(Duration.ofMillis(100));
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Movies", ((TextView) info.findViewById(id("info_name"))).getText().toString());
        // The count is written in the singular for a folder holding one video.
        assertEquals("1 video", ((TextView) info.findViewById(id("dialog_address"))).getText().toString());
        // the sheet reads the theme's colours in their order: its values take the third, the normal colour
        assertEquals(new pvm.hd.video.player.util.ThemeHelper(app).normalColor, ((TextView) info.findViewById(id("info_name"))).getCurrentTextColor());
        info.dismiss();

        more.performClick();
        Screens.idle(Duration.ofMillis(100));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("folder_delete")).performClick();
        ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
        Screens.idle(Duration.ofMillis(300));
        // After the confirm the grid drops to two tiles; Camera's directory is untouched.
        assertEquals(2, VideoFolderFragment.adapter.getItemCount());
        assertTrue(new File(MediaStoreProvider.getRoot(), "Camera").exists());
        // list() returns null for a missing directory, so this line also requires that the Movies
        // directory itself still exists, with no files left in it.
        assertEquals(0, new File(MediaStoreProvider.getRoot(), "Movies").list().length);
    }

    @Test
    public void allVideosShowResumeProgressAndSortBySizeFromTheirSortButton() throws Exception {
        File beach = new File(MediaStoreProvider.getRoot(), "Camera/VID_20240101_beach.mp4");
        ContentValues resume = new ContentValues();
        resume.put("video_path", beach.getPath());
        resume.put("video_time", 1000L);
        resume.put("video_duration", 2000L);
        // A resume row of 1000 ms into a 2000 ms video is written before the list opens, so the
        // row for this video must show its progress.
        new VideoResumeDbHelper(app).getWritableDatabase().insert("VideoResumeTable", null, resume);
        Screens.settle();
        screens.click("video_all");
        Screens.settle();
        VideoListFragment all = (VideoListFragment) section();
        // The word " video" is stripped from the title before it is compared, leaving the section
        // name and the count of three videos.
        assertEquals("Videos (3)", all.titleText.getText().toString().replace(" video", ""));

        screens.click("playlistDoneButton");
        screens.click("rb_sort_size");
        screens.click("rb_sort_ascending");
        screens.click("btn_sort_ok");
        // Sort by size is stored as type 3 in preferences.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("VIDEO_SORT_TYPE", 0));
        for (int i = 1; i < AppUtils.videoItems.size(); i++) {
            assertTrue(((VideoList) AppUtils.videoItems.get(i - 1)).getSize() <= ((VideoList) AppUtils.videoItems.get(i)).getSize());
        }
        screens.capture("all-videos");
        // The beach video is found in the list held by ConnectionHolder and its index looked up in
        // AppUtils.videoItems, since the sort may have put it at any row.
        int row = AppUtils.videoItems.indexOf(ConnectionHolder.getInstance().getVideos().stream()
                .filter(v -> v.getPath().equals(beach.getPath())).findFirst().get());
        // The adapter holds one extra item at position 2, so a data index of 0 or 1 is its own
        // position and index 2 sits at position 3.
        ProgressBar progress = all.recyclerView.findViewHolderForAdapterPosition(row < 2 ? row : row + 1).itemView.findViewById(id("video_progress"));
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The bar's progress equals the stored time of 1000.
        assertEquals(1000, progress.getProgress());

        screens.current.get().onBackPressed();
        Screens.idle(Duration.ofMillis(100));
        // Back pops the section fragment, leaving no fragment in the container.
        assertEquals(null, section());
    }

    /** The screen that the folders' sections row opened over Home. */
    private androidx.fragment.app.Fragment section() {
        // Null when no section is open, as the last test expects after Back.
        return ((HomeActivity) screens.current.get()).getSupportFragmentManager().findFragmentById(id("fragment_container"));
    }

    /** Opens the folder tile at this position, taps the video row, and lets the player start it. */
    private void play(String folder, int row) throws Exception {
        clickRow(openFolder(folder), row);
        // The player is really opened and then finished so that the play is recorded before
        // returning to Home.
        screens.open(shadowOf(app).getNextStartedActivity());
        screens.current.get().finish();
        screens.backToPrevious();
    }

    /** The remove item of a history row's menu, confirmed. */
    private void remove(VideoHistoryFragment history, int row) {
        history.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(id("video_more")).performClick();
        ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
    }

    private int rows(VideoHistoryFragment history) throws Exception {
        // The history table is counted straight from the database, so the assertions check what is
        // stored, not only what the list shows.
        SQLiteDatabase db = history.historyDatabase.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT * FROM VideoHistoryTable", null)) {
            return cursor.getCount();
        }
    }

    private void type(String field, String text) {
        Screens.settle();
        ((EditText) screens.current.get().findViewById(id(field))).setText(text);
        Screens.idle(Duration.ofMillis(100));
    }

    private static int folderPosition(String name) {
        for (int i = 0; i < VideoFolderFragment.adapter.items.size(); i++) {
            if (name.equals(((VideoFolder) VideoFolderFragment.adapter.items.get(i)).getFolderName())) {
                // Plus one because of the tile standing before the folders; for example, if Camera
                // is at index 0 of the items, its tile is at position 1.
                return i + 1;
            }
        }
        // A missing folder fails the test with its name instead of with a null row.
        throw new AssertionError("no folder " + name);
    }

    private RecyclerView openFolder(String name) {
        Screens.settle();
        clickRow(screens.current.get().findViewById(id("video_recycler_view")), folderPosition(name));
        Screens.settle();
        // The folder's dialog is the newest one shown once the looper has settled.
        return ShadowDialog.getLatestDialog().findViewById(id("musicListView"));
    }

    private String title(RecyclerView list, int position) {
        // The idle lets the list lay out its rows after a sort or adapter change; a row that is
        // not laid out has no view holder.
        Screens.idle(Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id("video_title_text"))).getText().toString();
    }

    private int id(String name) {
        // getIdentifier returns 0 for an unknown name, and findViewById(0) then gives null, so a
        // mistyped id fails as a null pointer.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static void clickRow(RecyclerView list, int position) {
        // Only rows laid out on screen have a view holder; a position beyond them fails with a
        // null pointer here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle(Duration.ofMillis(300));
    }
}
