/*
 * Drives the app under Robolectric from launch to the all-videos list, opens a video row's popup
 * menu and checks what each item leaves on disk, in the shared video list, in the playlist table,
 * in the favourites and in the bound music service. Setup seeds two media folders, waits for the
 * home screen and opens the all-videos list, whose fragment is kept for clickMenuItem. Work
 * started off the main thread finishes in real time, so each step that starts it is followed by
 * settle() before anything is asserted. Later tests leave that list for a folder's dialog list or
 * the playlists screen and find rows by adapter position, where non-video rows (tiles, the ad
 * slot) shift the numbering.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.music.search.NativeAdFragment;
import app.music.search.VideoFolderFragment;
import app.search.adapter.VideoViewHolder;
import binders.MusicBinder;
import dao.DatabaseDao;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.video.VideoPlaylist;
import presenter.VideoListPresenter;
import pvm.hd.video.player.R;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.model.video.VideoList;

import pvm.hd.video.player.services.MusicService;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.MediaUtil;

/** The row menu of a video list, from Home: each item does its work on the file, the media store or the app's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoRowMenuFlowTest {
    private Application app;
    /**
     * Navigation helper built in setUp; tests that leave the list read its current activity again
     * through it.
     */
    private Screens screens;
    /**
     * Looked up in fragment_container only after the video_all click, so it is the all-videos
     * list; clickMenuItem reads its recyclerView.
     */
    private VideoListFragment list;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Camera and Movies are the folder names that openFolder later matches against the folder
        // adapter's items.
        Screens.media(app, "Camera", "Movies");
        screens = new Screens(app, null);
        screens.open(screens.launchIntent());
        // Waits up to 20 seconds for the start screen to hand over to the home activity, which is
        // then opened and cast for its fragment manager.
        FragmentActivity home = (FragmentActivity) screens.open(screens.waitForStart(Duration.ofSeconds(20)));
        // Without this the home tiles may not be bound yet when video_all is clicked.
        settle();
        screens.click("video_all");
        list = (VideoListFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        settle();
    }

    /** Background loads (Rx io threads) finish in real time; the main looper then runs their results. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of a 50 ms real sleep followed by a 100 ms looper idle, so a background
        // result that arrives anywhere in the window is still posted and run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            Screens.idle(Duration.ofMillis(100));
        }
    }

    /** Opens the row menu of the first video and clicks one of its items. */
    private VideoList clickMenuItem(String item) {
        RecyclerView rows = list.recyclerView;
        VideoViewHolder row = (VideoViewHolder) rows.findViewHolderForAdapterPosition(0);
        // Captured before the click because rename and delete change the shared list afterwards;
        // the test takes index 0 as the model of the row at adapter position 0.
        VideoList video = (VideoList) AppUtils.videoItems.get(0);
        // The check icon is the row's menu button; the menu it opens is the latest popup the
        // shadow application recorded.
        row.checkIcon.performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(id(item)).performClick();
        Screens.idle(Duration.ofMillis(300));
        // Asserting the popup closed shows that the item's handler ran and dismissed the menu.
        assertFalse(menu.isShowing());
        return video;
    }

    private int id(String name) {
        // getIdentifier returns 0 for an unknown name, so a mistyped id makes the following
        // findViewById return null and the test fail there.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private Dialog dialog() {
        // Asserting that it shows makes a test fail here when the clicked item opened no dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void renameGivesTheFileItsNewName() throws Exception {
        VideoList video = clickMenuItem("menu_rename");
        File before = new File(video.getPath());
        ((EditText) dialog().findViewById(id("etInput"))).setText("renamed clip");
        // tvStatus is the dialog's confirm button; the text is set first so the confirm reads the
        // new name.
        dialog().findViewById(id("tvStatus")).performClick();
        settle();
        assertFalse(before.exists());
        // The typed name carries no extension and the file keeps its own: "renamed clip" becomes
        // "renamed clip.mp4" in the same folder.
        assertTrue(new File(before.getParentFile(), "renamed clip.mp4").isFile());
        // The model captured before the click is updated in place, not swapped for a new one.
        assertEquals("renamed clip.mp4", video.getDisplayName());
    }

    @Test
    public void deleteAfterItsConfirmRemovesTheFileAndTheRow() throws Exception {
        // Row count taken before the delete so the end check can expect exactly one fewer.
        int rows = AppUtils.videoItems.size();
        // The item named menu_subtitle opens the delete confirmation.
        VideoList video = clickMenuItem("menu_subtitle");
        assertTrue(new File(video.getPath()).exists());
        dialog().findViewById(id("tvStatus")).performClick();
        settle();
        assertFalse(new File(video.getPath()).exists());
        assertEquals(rows - 1, AppUtils.videoItems.size());
    }

    @Test
    public void shareHandsTheFileThroughTheFileProvider() throws Exception {
        VideoList video = clickMenuItem("menu_option_3");
        // Sharing starts a chooser whose EXTRA_INTENT carries the send intent and its stream Uri.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("pvm.hd.video.player.provider", stream.getAuthority());
        // Querying the provider Uri returns the OpenableColumns of the shared file, which must
        // match the name and byte length on disk.
        try (Cursor file = app.getContentResolver().query(stream, null, null, null, null)) {
            file.moveToFirst();
            assertEquals(new File(video.getPath()).getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(new File(video.getPath()).length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void propertiesShowTheVideosNameSizeAndFolder() {
        // The item named menu_option_delete opens the properties sheet checked below.
        VideoList video = clickMenuItem("menu_option_delete");
        Dialog sheet = dialog();
        assertEquals(video.getDisplayName(), ((TextView) sheet.findViewById(id("info_name"))).getText().toString());
        // The size label uses the same AppUtils.formatFileSize formatting, so both sides agree on
        // units and rounding.
        assertEquals(AppUtils.formatFileSize(video.getSize()), ((TextView) sheet.findViewById(id("info_size"))).getText().toString());
        assertEquals(new File(video.getPath()).getParent(), ((TextView) sheet.findViewById(id("info_location"))).getText().toString());
    }

    @Test
    public void favouriteTogglesTheVideoInTheFavourites() {
        // The same item is clicked twice: the first click adds the id to the favourites, the
        // second removes it.
        VideoList video = clickMenuItem("menu_option_1");
        assertTrue(MediaUtil.getFavoriteVideoIds().contains(video.getId()));
        clickMenuItem("menu_option_1");
        assertFalse(MediaUtil.getFavoriteVideoIds().contains(video.getId()));
    }

    @Test
    public void convertWritesAnMp3OfTheVideosSound() throws Exception {
        VideoList video = clickMenuItem("menu_share");
        // Output path is musicDirPath plus the display name without extension plus ".mp3", so a
        // video named beach.mp4 is expected as beach.mp3.
        File mp3 = new File(AppUtils.musicDirPath, AppUtils.removeExtension(video.getDisplayName()) + ".mp3");
        // the progress dialog reads the theme's colours in their order: its text takes the third, the normal colour
        assertEquals(new pvm.hd.video.player.util.ThemeHelper(app).normalColor, ((TextView) dialog().findViewById(id("info_title"))).getCurrentTextColor());
        // Polls for up to 100 rounds of 100 ms sleep and 100 ms idle, stopping as soon as the
        // progress dialog closes.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(100);
            Screens.idle(Duration.ofMillis(100));
        }
        assertTrue(mp3.length() > 0);
        // Distinguishes a finished conversion, which closes the dialog, from the loop merely
        // running out of rounds.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void playAsAudioQueuesTheVideoInTheMusicService() {
        VideoList video = clickMenuItem("menu_video_info");
        // One-element array so the anonymous connection callback can hand the service out.
        MusicService[] service = new MusicService[1];
        app.bindService(new Intent(app, MusicService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((MusicBinder) binder).service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, 0);
        // Idling runs the connection callback; without it service[0] would still be null.
        Screens.idle(Duration.ofMillis(100));
        assertEquals(video.getPath(), service[0].musicList.get(0).getPath());
    }

    @Test
    public void moveToPrivateTakesTheFileIntoThePrivateFolder() throws Exception {
        VideoList video = clickMenuItem("menu_select_files");
        dialog().findViewById(id("tvStatus")).performClick();
        settle();
        assertFalse(new File(video.getPath()).exists());
        // The file keeps its name inside privateVideoDir.
        assertTrue(new File(AppUtils.privateVideoDir, new File(video.getPath()).getName()).isFile());
    }

    @Test
    public void aPlaylistIsCreatedRenamedFilledPlayedAndDeleted() throws Exception {
        // Stays the same activity while its container swaps from the video list to the playlists
        // screen.
        FragmentActivity home = (FragmentActivity) screens.current.get();
        screens.click("video_playlists");
        NativeAdFragment playlists = (NativeAdFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        settle();
        DatabaseDao table = MyDatabase.getInstance(app).videoPlaylistDao();

        playlists.rootView.findViewById(id("playlists_add")).performClick();
        answerNameDialog("Trips");
        // The new playlist is the only saved one, so it is index 0 of the table.
        assertEquals("Trips", ((VideoPlaylist) table.getAllPlaylists().get(0)).getPlaylistName());
        // the rows read the theme's colours in their order: the title takes the third, the normal colour
        assertEquals(new pvm.hd.video.player.util.ThemeHelper(app).normalColor, ((TextView) ((RecyclerView) playlists.rootView
                .findViewById(id("playlists_recycler_view"))).findViewHolderForAdapterPosition(2).itemView.findViewById(id("titleView"))).getCurrentTextColor());

        // Playlist rows 0 and 1 are the recent and favourite rows, so playlistMenu acts on row 2,
        // the playlist just made.
        playlistMenu(playlists, "playlist_option_rename");
        answerNameDialog("Road trips");
        assertEquals("Road trips", ((VideoPlaylist) table.getAllPlaylists().get(0)).getPlaylistName());

        // The video list fragment held in the field still answers clicks; menu_option_2 opens a
        // picker whose item 0 is the only playlist.
        VideoList video = clickMenuItem("menu_option_2");
        ((ListView) dialog().findViewById(id("picker_list"))).performItemClick(null, 0, 0);
        settle();
        // The playlist stores video ids, so one added video gives a one-element id list.
        assertEquals(Arrays.asList(video.getId()), ((VideoPlaylist) table.getAllPlaylists().get(0)).getVideoIdList());

        RecyclerView rows = playlists.rootView.findViewById(id("playlists_recycler_view"));
        // Clicking the playlist row opens its contents in a dialog list.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        RecyclerView videos = dialog().findViewById(id("musicListView"));
        assertEquals(1, videos.getAdapter().getItemCount());
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = null;
        // Drains every started activity and keeps the last, which is the one playing the clicked
        // video.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started = next;
        }
        assertEquals("pvm.hd.video.player.activity.VideoPlayerActivity", started.getComponent().getClassName());
        // Playing from the playlist replaces the shared video list with the playlist's contents,
        // so its first entry is the added video.
        assertEquals(video.getPath(), ((VideoList) AppUtils.videoItems.get(0)).getPath());
        ShadowDialog.getLatestDialog().dismiss();
        // the list that its closing reloads
        settle();

        playlistMenu(playlists, "playlist_option_delete");
        dialog().findViewById(id("tvStatus")).performClick();
        settle();
        assertTrue(table.getAllPlaylists().isEmpty());
        // With the playlist deleted, only the recent and favourite rows are left.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /**
     * Shared by playlist create, playlist rename and row rename: types the name, confirms and
     * settles.
     */
    private void answerNameDialog(String name) throws InterruptedException {
        ((EditText) dialog().findViewById(id("etInput"))).setText(name);
        dialog().findViewById(id("tvStatus")).performClick();
        settle();
    }

    /** The more button of the first saved playlist (after the recent and favourite rows), then one item of its menu. */
    private void playlistMenu(NativeAdFragment playlists, String item) {
        RecyclerView rows = playlists.rootView.findViewById(id("playlists_recycler_view"));
        // Position 2 assumes no other saved playlist precedes the one under test.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(id("playlist_more")).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id(item)).performClick();
        Screens.idle(Duration.ofMillis(300));
    }

    // The row menu of a folder's list (DialogFragmentVideoPlaylist), after the all-videos list was left

    /** Goes back from the all-videos list (its static instance stays behind) and opens a folder tile's list. */
    private RecyclerView openFolder(String name) throws InterruptedException {
        FragmentActivity home = (FragmentActivity) screens.current.get();
        // Pops the all-videos list off the back stack, back to the folder tiles.
        home.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView folders = home.findViewById(id("video_recycler_view"));
        for (int i = 0; i < VideoFolderFragment.adapter.items.size(); i++) {
            if (name.equals(((VideoFolder) VideoFolderFragment.adapter.items.get(i)).getFolderName())) {
                // Adapter position is item index plus one because position 0 holds the tile that
                // opens the recent list; when no folder matches nothing opens and dialog() fails.
                folders.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
            }
        }
        settle();
        // The opened folder's rows live in the latest dialog's musicListView.
        return dialog().findViewById(id("musicListView"));
    }

    /** Opens the row menu of the row at an adapter position and clicks one of its items. */
    private void rowMenu(RecyclerView rows, int position, String item) {
        ((VideoViewHolder) rows.findViewHolderForAdapterPosition(position)).checkIcon.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id(item)).performClick();
        Screens.idle(Duration.ofMillis(300));
    }

    private static java.util.List<String> titles(RecyclerView rows) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Walks only the laid-out child views, so off-screen rows are left out, and skips holders
        // of other types such as the ad slot.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildViewHolder(rows.getChildAt(i)) instanceof VideoViewHolder) {
                titles.add(((VideoViewHolder) rows.getChildViewHolder(rows.getChildAt(i))).titleView.getText().toString());
            }
        }
        // Sorted so comparisons ignore row order, which changes after renames and deletes.
        java.util.Collections.sort(titles);
        return titles;
    }

    private String title(RecyclerView rows, int position) {
        // Fails with a cast error if the position holds a non-video row such as the ad slot.
        return ((VideoViewHolder) rows.findViewHolderForAdapterPosition(position)).titleView.getText().toString();
    }

    @Test
    public void aFolderRowIsRenamedThenDeletedInItsDialog() throws Exception {
        RecyclerView rows = openFolder("Camera");
        // After opening the folder the shared list holds that folder's videos, so index 0 is the
        // video behind row 0.
        VideoList video = (VideoList) AppUtils.videoItems.get(0);
        File before = new File(video.getPath());
        rowMenu(rows, 0, "menu_rename");
        answerNameDialog("renamed clip");
        assertTrue(new File(before.getParentFile(), "renamed clip.mp4").isFile());
        assertFalse(before.exists());
        assertEquals("renamed clip.mp4", title(rows, 0));

        rowMenu(rows, 0, "menu_subtitle");
        dialog().findViewById(id("tvStatus")).performClick();
        settle();
        assertFalse(new File(before.getParentFile(), "renamed clip.mp4").exists());
        // Camera was seeded with two videos, so one row remains after the delete.
        assertEquals(1, rows.getAdapter().getItemCount());
        // The remaining entry of the shared list still points at a file on disk.
        assertTrue(new File(((VideoList) AppUtils.videoItems.get(0)).getPath()).isFile());
    }

    @Test
    public void aFolderRowGoesIntoAPlaylistThenToPrivate() throws Exception {
        RecyclerView rows = openFolder("Movies");
        // as in a run in which the all-videos list was never opened
        VideoListFragment.instance = null;
        VideoList video = (VideoList) AppUtils.videoItems.get(0);
        rowMenu(rows, 0, "menu_option_2");
        // With no saved playlist, adding to one shows only a toast and no picker.
        assertEquals(app.getString(2131886631), ShadowToast.getTextOfLatestToast());
        DatabaseDao table = MyDatabase.getInstance(app).videoPlaylistDao();
        VideoPlaylist trips = new VideoPlaylist();
        trips.setPlaylistName("Trips");
        // Inserted straight into the table so the next menu_option_2 click finds one playlist at
        // picker index 0.
        table.insert(trips);
        rowMenu(rows, 0, "menu_option_2");
        ((ListView) dialog().findViewById(id("picker_list"))).performItemClick(null, 0, 0);
        settle();
        assertEquals(Arrays.asList(video.getId()), ((VideoPlaylist) table.getAllPlaylists().get(0)).getVideoIdList());

        rowMenu(rows, 0, "menu_select_files");
        dialog().findViewById(id("tvStatus")).performClick();
        settle();
        // holiday_trip.mp4 is the one seeded video of Movies, so moving it leaves the folder's
        // dialog with no video rows.
        assertTrue(new File(AppUtils.privateVideoDir, "holiday_trip.mp4").isFile());
        assertTrue(titles(rows).isEmpty());
    }

    @Test
    public void rowsAfterTheAdSlotRenameAndDeleteTheirOwnVideo() throws Exception {
        // The first video of the all-videos list sits in Camera, so its parent is that folder on
        // disk.
        File camera = new File(((VideoList) AppUtils.videoItems.get(0)).getPath()).getParentFile();
        for (String name : new String[]{"VID_20240103_a.mp4", "VID_20240104_b.mp4"}) {
            // Two copies of a seeded clip under new names, bringing Camera to four videos.
            Files.copy(new File("stubs/media/Camera/VID_20240101_beach.mp4").toPath(), new File(camera, name).toPath());
        }
        // the media scanner tells of the new files
        app.getContentResolver().notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
        // Settles before openFolder so the folder tiles count the copies.
        settle();
        RecyclerView rows = openFolder("Camera");
        // rows 0 and 1, the ad slot at 2, then the videos 2 and 3 of the list
        assertEquals(5, rows.getAdapter().getItemCount());
        // List index 2 shows at adapter position 3 and index 3 at position 4, one past the ad
        // slot.
        VideoList third = (VideoList) AppUtils.videoItems.get(2);
        VideoList fourth = (VideoList) AppUtils.videoItems.get(3);
        // Renaming through position 4 must change the fourth video, not the one at index 4 of the
        // list.
        rowMenu(rows, 4, "menu_rename");
        answerNameDialog("renamed clip");
        assertEquals("renamed clip.mp4", fourth.getDisplayName());
        assertEquals("renamed clip.mp4", title(rows, 4));

        // Expected titles after the delete: the current titles minus the third video's name.
        java.util.List<String> left = titles(rows);
        left.remove(third.getDisplayName());
        // Position 3 maps to list index 2, the third video.
        rowMenu(rows, 3, "menu_subtitle");
        dialog().findViewById(id("tvStatus")).performClick();
        settle();
        assertFalse(new File(third.getPath()).exists());
        assertEquals(left, titles(rows));
    }

    // The favourites (DialogFragmentVideoPlaylist mode 3, opened from the playlists screen) and recent (mode 4) lists

    @Test
    public void aFavouriteIsInTheFavouritesListAndTheRecentTileListsEveryVideo() throws Exception {
        // Marks the first video as a favourite before leaving the list.
        VideoList video = clickMenuItem("menu_option_1");
        FragmentActivity home = (FragmentActivity) screens.current.get();
        home.getSupportFragmentManager().popBackStackImmediate();
        screens.click("video_playlists");
        settle();
        NativeAdFragment playlists = (NativeAdFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView rows = playlists.rootView.findViewById(id("playlists_recycler_view"));
        // Playlist row 1 is the favourites row.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        // The dialog's title string resource identifies the favourites list.
        assertEquals(app.getString(2131886345), ((TextView) dialog().findViewById(id("titleView"))).getText().toString());
        // Only the one marked video is listed.
        assertEquals(Arrays.asList(video.getDisplayName()), titles(dialog().findViewById(id("musicListView"))));
        dialog().dismiss();

        // Back from the playlists screen to the home folder tiles.
        home.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView folders = home.findViewById(id("video_recycler_view"));
        // Folder position 0 is the recent tile, which lists every seeded video.
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(app.getString(2131886583), ((TextView) dialog().findViewById(id("titleView"))).getText().toString());
        // Sorted titles of all three seeded videos: two from Camera and one from Movies.
        assertEquals(Arrays.asList("VID_20240101_beach.mp4", "VID_20240102_party.mp4", "holiday_trip.mp4"),
                titles(dialog().findViewById(id("musicListView"))));
    }
}
