/*
 * Exercises the music tab of the home screen end to end under Robolectric, with native graphics,
 * over a media folder that Screens.media prepares. Each test opens Home on its second page through
 * musicTab, then drives rows, popups and dialogs found by resource name. It calls settle after
 * each action so that background loaders finish before the assertions. Results are checked in the
 * views (titles, songNames), on disk under the media folder, and in the app's database and default
 * preferences. refuseFirstWrites replaces the media provider so that rename and delete have to be
 * approved, which approveRequest then does.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.mediastore.MediaStoreProvider;

/** The music tab from Home, over a copy of stubs/media's Music and Podcasts folders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicLibraryFlowTest {
    private Application app;
    private Screens screens;
    /**
     * Root of the prepared media copy; tests check files under its Music folder to see renames and
     * deletes on disk.
     */
    private File media;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        media = Screens.media(app, "Music", "Podcasts");
        // Screens gets a folder here; the names passed to capture, such as "songs", are the only
        // other input it sees.
        screens = new Screens(app, new File("target/music-flow"));
    }

    private Activity musicTab() throws Exception {
        // Opens a new Home on each call, so a call after finish gives a fresh instance, which the
        // restart check relies on.
        Activity home = screens.open(new Intent().setClassName(app, "pvm.hd.video.player.activity.HomeActivity"));
        ViewPager2 pager = home.findViewById(app.getResources().getIdentifier("view_pager", "id", app.getPackageName()));
        // false switches to item 1 without animation, so the page is in place before settle runs
        // the loaders.
        pager.setCurrentItem(1, false);
        settle();
        return home;
    }

    /** The loaders run on Rx's io threads after a 300 ms delay: real time passes while the main looper runs. */
    static void settle() throws InterruptedException {
        // Fifteen rounds give about 1.5 s of real time for the io threads and 1.5 s of looper
        // time, each well past the 300 ms delay. Sleeping before idling lets a background result
        // be posted before the looper drains it.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            Screens.idle(Duration.ofMillis(100));
        }
    }

    private int id(String name) {
        // getIdentifier returns 0 when no id of that name exists in the app package.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The titles of the list's rows, top to bottom. */
    private java.util.List<String> titles(android.view.View root) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(id("recycler_view"));
        // Only children the RecyclerView has laid out are read, so these are the rows on screen,
        // not adapter positions.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView title = list.getChildAt(i).findViewById(id("title"));
            // Rows without a title view are skipped, so other row kinds add nothing.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private void sort(String type, String order) throws Exception {
        // In this screen the sort dialog opens from the view with id btn_play_all.
        screens.click("btn_play_all");
        // As wide as the app's other dialogs: its labels keep to one line and OK is a finger wide
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(1, ((android.widget.TextView) dialog.findViewById(id("rb_sort_duration"))).getLineCount());
        // At xhdpi the density is 2, so the OK button must be at least 96 px wide.
        assertTrue(dialog.findViewById(id("btn_sort_ok")).getWidth() >= 48 * app.getResources().getDisplayMetrics().density);
        screens.click(type);
        screens.click(order);
        // The chosen type and order are applied only when OK is pressed, and settle lets the list
        // reload.
        screens.click("btn_sort_ok");
        settle();
    }

    @Test
    public void songsShowAndEachSortOrdersThemAndSurvivesARestart() throws Exception {
        // The provider dates a file when it first sees it: talk, then evening, then morning
        File evening = new File(media, "Music/evening_song.mp3");
        File morning = new File(media, "Music/morning_tune.mp3");
        // Both Music songs go to a temporary folder, so the first query below finds only
        // talk_episode.
        File aside = Files.createTempDirectory("aside").toFile();
        evening.renameTo(new File(aside, evening.getName()));
        morning.renameTo(new File(aside, morning.getName()));
        // null makes the first round a query with no file brought back; the later rounds return
        // evening and then morning, one per query.
        for (File file : new File[]{null, evening, morning}) {
            if (file != null) {
                new File(aside, file.getName()).renameTo(file);
            }
            // The cursor is closed at once; the query only makes the provider see the files that
            // are present now.
            app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null).close();
            // Over a second between rounds keeps the three dates apart even if they are stored in
            // whole seconds, so date descending gives morning, evening, talk.
            Thread.sleep(1100);
        }
        Activity home = musicTab();
        screens.capture("songs");
        assertEquals(3, titles(home.getWindow().getDecorView()).size());

        sort("rb_sort_name", "rb_sort_ascending");
        assertEquals("[evening_song.mp3, morning_tune.mp3, talk_episode.mp3]", titles(home.getWindow().getDecorView()).toString());
        sort("rb_sort_date", "rb_sort_descending");
        assertEquals("[morning_tune.mp3, evening_song.mp3, talk_episode.mp3]", titles(home.getWindow().getDecorView()).toString());
        // Duration ascending puts talk first and size descending puts it last, so talk_episode is
        // both the shortest and the smallest of the three.
        sort("rb_sort_duration", "rb_sort_ascending");
        assertEquals("talk_episode.mp3", titles(home.getWindow().getDecorView()).get(0));
        sort("rb_sort_size", "rb_sort_descending");
        assertEquals("talk_episode.mp3", titles(home.getWindow().getDecorView()).get(2));
        sort("rb_sort_name", "rb_sort_descending");
        assertEquals("[talk_episode.mp3, morning_tune.mp3, evening_song.mp3]", titles(home.getWindow().getDecorView()).toString());
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The saved values come from the last choice, name descending: type 0 and ascending false.
        assertEquals(0, prefs.getInt("MUSIC_SORT_TYPE", -1));
        assertTrue(!prefs.getBoolean("MUSIC_SORT_ASCENDING", true));

        home.finish();
        // The new Home shows the same order, so the sort choice is read back from the preferences.
        Activity again = musicTab();
        screens.capture("songs-after-restart");
        assertEquals("[talk_episode.mp3, morning_tune.mp3, evening_song.mp3]", titles(again.getWindow().getDecorView()).toString());
    }

    /** The song names shown under a view (the .mp3 texts), in order. */
    static java.util.List<String> songNames(android.view.View view) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // isShown is false when the view or an ancestor is not visible, so hidden rows add
        // nothing.
        if (view instanceof android.widget.TextView && view.isShown()) {
            String text = ((android.widget.TextView) view).getText().toString();
            if (text.endsWith(".mp3")) {
                names.add(text);
            }
        }
        // Recursion visits a parent's text before its children, so names come in view-tree order.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                names.addAll(songNames(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return names;
    }

    private android.view.View dialogRoot() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void clickRow(Activity home, String list, int row) throws Exception {
        androidx.recyclerview.widget.RecyclerView rows = home.findViewById(id(list));
        // row is a child index among the laid-out rows, counted from the top of what is shown.
        rows.getChildAt(row).performClick();
        settle();
    }

    @Test
    public void albumsAndArtistsGroupTheSongsAndOpenAGroupsSongs() throws Exception {
        Activity home = musicTab();
        screens.click("music_albums");
        settle();
        screens.capture("albums");
        androidx.recyclerview.widget.RecyclerView albums = home.findViewById(id("artist_recycler"));
        // The three songs make exactly two albums.
        assertEquals(2, albums.getAdapter().getItemCount());
        for (int row = 0; row < 2; row++) {
            clickRow(home, "artist_recycler", row);
            screens.capture("album-songs");
            java.util.List<String> names = songNames(dialogRoot());
            // One album holds talk alone and the other holds both Music songs; either may come
            // first, and the song order inside is not checked.
            assertTrue(names.toString(), names.equals(java.util.Collections.singletonList("talk_episode.mp3"))
                    || names.size() == 2 && names.containsAll(java.util.Arrays.asList("evening_song.mp3", "morning_tune.mp3")));
            // Each album's dialog is dismissed before the next row is tried, so the latest dialog
            // is always the current one.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            settle();
        }
        // Back leaves the album list before the artists section is opened.
        home.onBackPressed();
        settle();

        screens.click("music_artists");
        settle();
        screens.capture("artists");
        androidx.recyclerview.widget.RecyclerView artists = home.findViewById(id("artist_recycler"));
        assertEquals(2, artists.getAdapter().getItemCount());
        clickRow(home, "artist_recycler", 0);
        screens.capture("artist-songs");
        // Only the first artist is opened, and the check is just that it holds some song.
        assertTrue(songNames(dialogRoot()).size() > 0);
    }

    @Test
    public void anAlbumSongsMenuFavouritesSharesAndShowsDetails() throws Exception {
        Activity home = musicTab();
        screens.click("music_albums");
        settle();
        clickRow(home, "artist_recycler", 0);
        androidx.recyclerview.widget.RecyclerView rows = dialogRoot().findViewById(id("musicListView"));
        android.view.View row = rows.getChildAt(0);
        // The name is read from the row, so the test works whichever album is listed first.
        String name = ((android.widget.TextView) row.findViewById(id("title"))).getText().toString();
        long song = songId(name);

        // The album_art view on a row opens its menu as a popup window, found through the latest
        // popup.
        row.findViewById(id("album_art")).performClick();
        screens.capture("album-song-menu");
        popupClick("menu_option_1");
        // The option with id menu_option_1 marks the song as a favourite, read back by id through
        // MediaUtil.
        assertTrue(pvm.hd.video.player.util.MediaUtil.isMusicFavorite(song));

        row.findViewById(id("album_art")).performClick();
        popupClick("menu_option_3");
        // The started activity is a chooser whose EXTRA_INTENT carries the SEND intent.
        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        row.findViewById(id("album_art")).performClick();
        popupClick("menu_option_delete");
        // The option with id menu_option_delete opens a dialog whose name view holds the song's
        // name.
        android.view.View details = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("name"));
        assertEquals(name, ((android.widget.TextView) details).getText().toString());
    }

    @Test
    public void searchFindsASongByName() throws Exception {
        Activity home = musicTab();
        // menu_button shows the search box; "morn" matches only one of the three names.
        screens.click("menu_button");
        android.widget.EditText input = home.findViewById(id("et_music_search"));
        input.setText("morn");
        settle();
        screens.capture("search");
        // Results are read only under rv_music_search, so the main song list is not counted.
        assertEquals("[morning_tune.mp3]", songNames(home.findViewById(id("rv_music_search"))).toString());
    }

    /** Opens the song row's menu (its more button) and clicks the option with this label. */
    private void songMenu(Activity home, String title, String label) throws Exception {
        androidx.recyclerview.widget.RecyclerView rows = home.findViewById(id("recycler_view"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView text = rows.getChildAt(i).findViewById(id("title"));
            // The first row whose title equals the name is used; a row that is not laid out is not
            // found.
            if (text != null && title.equals(text.getText().toString())) {
                rows.getChildAt(i).findViewById(id("album_art")).performClick();
                // With a null label the popup is left open for the caller to inspect, as the
                // colour test does.
                if (label != null) {
                    popupLabel(label);
                }
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private void popupLabel(String label) throws Exception {
        // Screens.clickText is given the popup's content view and the label to click.
        Screens.clickText(shadowOf(app).getLatestPopupWindow().getContentView(), label);
        settle();
    }

    private void popupClick(String option) throws Exception {
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Finds the option by id in the latest popup; a missing id makes findViewById return null.
        popup.getContentView().findViewById(id(option)).performClick();
        settle();
    }

    /** Types into the open name dialog and presses its OK. */
    private void typeName(String name) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(id("etInput"))).setText(name);
        // tvStatus serves as the dialog's confirm button, here and in the delete confirmations
        // below.
        dialog.findViewById(id("tvStatus")).performClick();
        settle();
    }

    private java.util.List<pvm.hd.video.player.model.music.MusicPlaylist> playlists() {
        return pvm.hd.video.player.data.database.MyDatabase.getDatabase(app).musicPlaylistDao().getAll();
    }

    private long songId(String name) {
        // MusicCache.shared is used as a raw Set, so each element is cast to MusicList. Ids come
        // from this cache and are compared with the favourites, playlist and history records.
        for (Object song : (java.util.Set) cache.MusicCache.getInstance().shared) {
            if (name.equals(((pvm.hd.video.player.model.music.MusicList) song).getDisplayName())) {
                return ((pvm.hd.video.player.model.music.MusicList) song).getId();
            }
        }
        // Any name missing from the cache fails the test at once.
        throw new AssertionError("no song " + name);
    }

    @Test
    public void rowMenuAndPlaylistsDoTheirWork() throws Exception {
        Activity home = musicTab();
        // The id is read before the rename, which changes the title but is still checked against
        // the playlist afterwards.
        long morning = songId("morning_tune.mp3");

        songMenu(home, "morning_tune.mp3", "Add to favourites");
        assertTrue(pvm.hd.video.player.util.MediaUtil.isMusicFavorite(morning));

        screens.click("music_playlists");
        settle();
        screens.click("btn_add_playlist");
        typeName("Road");
        // With one playlist saved, index 0 of getAll is it.
        assertEquals("Road", playlists().get(0).getPlaylistName());
        androidx.recyclerview.widget.RecyclerView rows = home.findViewById(id("fragment_container")).findViewById(id("recycler_view"));
        screens.capture("playlists");
        // Row 0 of the playlists list is the "Favourite songs" entry, so row 1 is the new
        // playlist.
        rows.getChildAt(1).findViewById(id("album_art")).performClick();
        popupClick("playlist_option_rename");
        typeName("Trip");
        assertEquals("Trip", playlists().get(0).getPlaylistName());
        home.onBackPressed();
        settle();

        songMenu(home, "morning_tune.mp3", "Add to playlist");
        android.widget.ListView picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("picker_list"));
        // The picker's first item is the only playlist, so afterwards it must hold exactly
        // morning's id.
        picker.performItemClick(picker.getChildAt(0), 0, 0);
        settle();
        assertEquals(java.util.Collections.singletonList(morning), playlists().get(0).getMusicIdList());

        songMenu(home, "morning_tune.mp3", "Rename");
        // Only the base name is typed; the file on disk keeps its .mp3 extension.
        typeName("dawn_tune");
        screens.capture("renamed");
        assertTrue(new File(media, "Music/dawn_tune.mp3").isFile());
        assertTrue(!new File(media, "Music/morning_tune.mp3").exists());
        assertTrue(titles(home.getWindow().getDecorView()).contains("dawn_tune.mp3"));

        songMenu(home, "evening_song.mp3", "Share");
        Intent shared = shadowOf(app).getNextStartedActivity();
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // On failure the message shows the SEND intent's extras.
        assertTrue(String.valueOf(send.getExtras()), send.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        songMenu(home, "evening_song.mp3", "Delete");
        // The delete takes effect only after the confirm dialog's tvStatus is clicked.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
        settle();
        assertTrue(!new File(media, "Music/evening_song.mp3").exists());
        assertTrue(!titles(home.getWindow().getDecorView()).contains("evening_song.mp3"));

        screens.click("music_playlists");
        settle();
        rows = home.findViewById(id("fragment_container")).findViewById(id("recycler_view"));
        // Row 1 is again the user playlist, now named Trip, after the Favourite songs row.
        rows.getChildAt(1).findViewById(id("album_art")).performClick();
        popupClick("playlist_option_delete");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
        settle();
        // After the confirm, no playlist rows are left in the database.
        assertTrue(playlists().isEmpty());
    }

    /** Opens Playlists from the sections row over a playlist "Mix" of these songs, and returns its list. */
    private androidx.recyclerview.widget.RecyclerView playlistsWith(Activity home, String... songs) throws Exception {
        // The playlist is saved through the DAO rather than the UI, with song ids in argument
        // order.
        pvm.hd.video.player.model.music.MusicPlaylist mix = new pvm.hd.video.player.model.music.MusicPlaylist();
        mix.setPlaylistName("Mix");
        mix.setDateAdded(System.currentTimeMillis());
        for (String song : songs) {
            mix.getMusicIdList().add(songId(song));
        }
        pvm.hd.video.player.data.database.MyDatabase.getDatabase(app).musicPlaylistDao().insert(mix);
        screens.click("music_playlists");
        settle();
        // The list is looked up under fragment_container, where the Playlists section is shown.
        return home.findViewById(id("fragment_container")).findViewById(id("recycler_view"));
    }

    @Test
    public void playlistsToggleBetweenListAndGridAndKeepItWhenReopened() throws Exception {
        Activity home = musicTab();
        androidx.recyclerview.widget.RecyclerView rows = playlistsWith(home, "talk_episode.mp3");
        // List mode uses a GridLayoutManager with one column.
        assertEquals(1, ((androidx.recyclerview.widget.GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        home.findViewById(id("fragment_container")).findViewById(id("btn_view_mode")).performClick();
        settle();
        screens.capture("playlists-grid");
        // After the toggle the same layout manager has 3 columns, item 1 uses view type 2, and the
        // mode is stored as 2.
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        assertEquals(2, rows.getAdapter().getItemViewType(1));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("music_playlist_view_mode", 0));

        home.onBackPressed();
        settle();
        screens.click("music_playlists");
        settle();
        // The list is looked up again because reopening Playlists builds a new view.
        rows = home.findViewById(id("fragment_container")).findViewById(id("recycler_view"));
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) rows.getLayoutManager()).getSpanCount());
    }

    @Test
    public void favouritesComeFirstAndAPlaylistOpensItsSongsAndPlaysThem() throws Exception {
        Activity home = musicTab();
        // The favourite is set directly, so the Favourite songs entry has exactly one song.
        pvm.hd.video.player.util.MediaUtil.setMusicFavorite(songId("morning_tune.mp3"), true);
        androidx.recyclerview.widget.RecyclerView rows = playlistsWith(home, "evening_song.mp3", "talk_episode.mp3");
        assertEquals("Favourite songs", ((android.widget.TextView) rows.getChildAt(0).findViewById(id("textView"))).getText().toString());
        rows.getChildAt(0).performClick();
        settle();
        screens.capture("favourites");
        // The favourites dialog lists only morning_tune, not the songs in Mix.
        assertEquals("[morning_tune.mp3]", songNames(dialogRoot()).toString());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        settle();

        rows.getChildAt(1).performClick();
        settle();
        screens.capture("playlist-songs");
        java.util.List<String> names = songNames(dialogRoot());
        assertEquals(2, names.size());
        // containsAll with a size check leaves the order of the two songs free.
        assertTrue(names.containsAll(java.util.Arrays.asList("evening_song.mp3", "talk_episode.mp3")));
        androidx.recyclerview.widget.RecyclerView songs = dialogRoot().findViewById(id("musicListView"));
        // The tap goes to the row's container view; the player must hold the whole playlist,
        // positioned on the tapped song.
        songs.getChildAt(1).findViewById(id("container")).performClick();
        pvm.hd.video.player.activity.MusicPlayerActivity player =
                (pvm.hd.video.player.activity.MusicPlayerActivity) screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        assertEquals(2, player.playlist.size());
        // names and the rows follow the same display order, so names.get(1) is the song of row 1.
        assertEquals(names.get(1), player.playlist.get(player.currentIndex).getDisplayName());
    }

    @Test
    public void aSongDeletedInsideAPlaylistGoesFromDiskAndList() throws Exception {
        Activity home = musicTab();
        // Row 1 is Mix, after the Favourite songs row.
        playlistsWith(home, "evening_song.mp3", "talk_episode.mp3").getChildAt(1).performClick();
        settle();
        android.view.View dialog = dialogRoot();
        androidx.recyclerview.widget.RecyclerView songs = dialog.findViewById(id("musicListView"));
        // Opens the popup of the row titled evening_song.mp3 among the dialog's laid-out rows.
        for (int i = 0; i < songs.getChildCount(); i++) {
            if ("evening_song.mp3".equals(((android.widget.TextView) songs.getChildAt(i).findViewById(id("title"))).getText().toString())) {
                songs.getChildAt(i).findViewById(id("album_art")).performClick();
            }
        }
        // The option with id menu_details leads to the confirm dialog, and tvStatus confirms the
        // delete.
        popupClick("menu_details");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
        settle();
        assertTrue(!new File(media, "Music/evening_song.mp3").exists());
        // The still-open dialog's list drops the deleted song.
        assertEquals("[talk_episode.mp3]", songNames(dialog).toString());
    }

    /** Opens History from the sections row over songs played in this order, and returns its view. */
    private android.view.View history(Activity home, String... played) throws Exception {
        // The DAO is held as dao.DatabaseDao and only insert is used.
        dao.DatabaseDao table = pvm.hd.video.player.data.database.MyDatabase.getDatabase(app).musicHistoryDao();
        for (int i = 0; i < played.length; i++) {
            pvm.hd.video.player.model.music.MusicHistory row = new pvm.hd.video.player.model.music.MusicHistory();
            row.setId(songId(played[i]));
            // Dates rise with the argument position, 1000 ms apart. For evening, talk, morning
            // they are 1000, 2000, 3000, so newest first reads morning, talk, evening.
            row.setDateAdded(1000L * (i + 1));
            table.insert(row);
        }
        screens.click("music_history");
        settle();
        return home.findViewById(id("fragment_container"));
    }

    private java.util.List<Long> historyIds() {
        java.util.List<Long> ids = new java.util.ArrayList<>();
        // Reads the rows straight from history_music_table, newest first, through the Room open
        // helper; try-with-resources closes the cursor.
        try (android.database.Cursor cursor = pvm.hd.video.player.data.database.MyDatabase.getDatabase(app).getOpenHelper()
                .getReadableDatabase().query("SELECT _music_id FROM history_music_table ORDER BY _date_added DESC")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }

    @Test
    public void historyListsPlayedSongsNewestFirstAndATapPlaysFromIt() throws Exception {
        Activity home = musicTab();
        android.view.View screen = history(home, "evening_song.mp3", "talk_episode.mp3", "morning_tune.mp3");
        screens.capture("history");
        assertEquals("[morning_tune.mp3, talk_episode.mp3, evening_song.mp3]", titles(screen).toString());
        // The count in the heading follows the number of history rows.
        assertEquals("History (3)", ((android.widget.TextView) screen.findViewById(id("text_count"))).getText().toString());
        android.view.View first = ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(id("recycler_view"))).getChildAt(0);
        // The duration text has minutes, a colon and two second digits.
        assertTrue(((android.widget.TextView) first.findViewById(id("duration"))).getText().toString().matches("\\d+:\\d\\d"));

        ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(id("recycler_view"))).getChildAt(1).performClick();
        // Tapping row 1 (talk) starts the player over all three history songs, positioned on talk.
        pvm.hd.video.player.activity.MusicPlayerActivity player =
                (pvm.hd.video.player.activity.MusicPlayerActivity) screens.open(screens.waitForStart(Duration.ofSeconds(2)));
        assertEquals("talk_episode.mp3", player.playlist.get(player.currentIndex).getDisplayName());
        assertEquals(3, player.playlist.size());
    }

    private int popupTextColor(String option) {
        // Reads the current text colour of the option with that id in the latest popup.
        return ((android.widget.TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id(option))).getCurrentTextColor();
    }

    @Test
    public void songAndHistoryRowMenusDrawTheirTextInTheThemesNormalColour() throws Exception {
        Activity home = musicTab();
        // ThemeHelper built on Home gives the colour that the texts are compared with.
        int normal = new pvm.hd.video.player.util.ThemeHelper(home).normalColor;
        // A null label leaves the song's popup open, so its options can be read.
        songMenu(home, "morning_tune.mp3", null);
        assertEquals(normal, popupTextColor("popup_rename"));
        android.view.View screen = history(home, "talk_episode.mp3");
        ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(id("recycler_view"))).getChildAt(0).findViewById(id("album_art")).performClick();
        // The latest popup is now the one opened from the history row.
        assertEquals(normal, popupTextColor("popup_rename"));
    }

    @Test
    public void anEmptyHistoryAndThePlaylistsHeadingDrawTheirTextInTheThemesNormalColour() throws Exception {
        Activity home = musicTab();
        int normal = new pvm.hd.video.player.util.ThemeHelper(home).normalColor;
        // No songs are given, so history() inserts nothing and the empty state is shown.
        android.view.View screen = history(home);
        screens.capture("history-empty");
        assertEquals(normal, ((android.widget.TextView) screen.findViewById(id("no_item_text"))).getCurrentTextColor());
        home.onBackPressed();
        settle();
        screens.click("music_playlists");
        settle();
        screens.capture("playlists-heading");
        // Back returns to the sections before Playlists is opened, so the heading is that
        // section's.
        assertEquals(normal, ((android.widget.TextView) home.findViewById(id("text_playlists"))).getCurrentTextColor());
    }

    @Test
    public void historyRemovesOneAfterItsConfirmAndClearsAll() throws Exception {
        Activity home = musicTab();
        android.view.View screen = history(home, "evening_song.mp3", "talk_episode.mp3", "morning_tune.mp3");
        androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(id("recycler_view"));
        // Row 1 is talk, the middle entry with date 2000.
        rows.getChildAt(1).findViewById(id("album_art")).performClick();
        popupClick("popup_remove_history");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
        settle();
        assertEquals("[morning_tune.mp3, evening_song.mp3]", titles(screen).toString());
        // The database keeps the same two ids, newest first.
        assertEquals(java.util.Arrays.asList(songId("morning_tune.mp3"), songId("evening_song.mp3")), historyIds());

        // Clearing all also needs the confirm dialog before rows go.
        screen.findViewById(id("btn_clear_history")).performClick();
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
        settle();
        screens.capture("history-cleared");
        assertTrue(titles(screen).isEmpty());
        // Both the list and the table end up empty.
        assertTrue(historyIds().isEmpty());
    }

    /** A media provider that refuses the first update and the first delete, as one does for a song the app doesn't own. */
    private void refuseFirstWrites() {
        // Slot 0 is for update and slot 1 for delete; an array lets the anonymous class change
        // state it captured as a final local.
        boolean[] refused = new boolean[2];
        // create(MediaStore.AUTHORITY) registers this provider under the media authority, so the
        // app's resolver calls reach it.
        org.robolectric.android.controller.ContentProviderController.of(new MediaStoreProvider() {
            private SecurityException refusal() {
                android.app.PendingIntent ask = android.app.PendingIntent.getActivity(app, 0, new Intent("consent"),
                        android.app.PendingIntent.FLAG_IMMUTABLE);
                // The exception carries a RemoteAction whose PendingIntent the app can launch to
                // ask for consent.
                return new android.app.RecoverableSecurityException(new SecurityException("not the owner"), "Allow?",
                        new android.app.RemoteAction(android.graphics.drawable.Icon.createWithResource(app,
                                android.R.drawable.ic_delete), "Allow", "Allow", ask));
            }

            @Override
            public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
                // Only the first update is refused; later ones go to the normal provider.
                if (!refused[0]) {
                    refused[0] = true;
                    throw refusal();
                }
                return super.update(uri, values, where, args);
            }

            @Override
            public int delete(android.net.Uri uri, String where, String[] args) {
                // Only the first delete is refused; later ones go through.
                if (!refused[1]) {
                    refused[1] = true;
                    throw refusal();
                }
                return super.delete(uri, where, args);
            }

            @Override
            public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
                // Any method is answered with a PendingIntent under "result", whose Intent action
                // is the method name.
                android.os.Bundle answer = new android.os.Bundle();
                answer.putParcelable("result", android.app.PendingIntent.getActivity(app, 0, new Intent(method),
                        android.app.PendingIntent.FLAG_IMMUTABLE));
                return answer;
            }
        }).create(MediaStore.AUTHORITY);
    }

    /** The person allows the write or delete request that the app launched last. */
    private void approveRequest(Activity home) throws Exception {
        // Delivers RESULT_OK, with no data, under the request code of Home's last IntentSender
        // request.
        shadowOf(home).callOnActivityResult(shadowOf(home).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        settle();
    }

    @Test
    public void approvedWriteAndDeleteRequestsRenameAndDelete() throws Exception {
        Activity home = musicTab();
        refuseFirstWrites();
        songMenu(home, "morning_tune.mp3", "Rename");
        typeName("dawn_tune");
        // The refused rename leaves the old file in place until approval.
        assertTrue(new File(media, "Music/morning_tune.mp3").isFile());
        approveRequest(home);
        // After approval the rename is done, so it must be retried without a new menu action.
        assertTrue(new File(media, "Music/dawn_tune.mp3").isFile());
        assertTrue(!new File(media, "Music/morning_tune.mp3").exists());
        assertTrue(titles(home.getWindow().getDecorView()).contains("dawn_tune.mp3"));

        songMenu(home, "evening_song.mp3", "Delete");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("tvStatus")).performClick();
        settle();
        // The refused delete leaves the song listed until the request is approved.
        assertTrue(titles(home.getWindow().getDecorView()).contains("evening_song.mp3"));
        approveRequest(home);
        assertTrue(!titles(home.getWindow().getDecorView()).contains("evening_song.mp3"));
    }

    /** The texts of the dialog's views named, in order. */
    private String texts(android.app.Dialog dialog, String... names) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (String name : names) {
            // Every name must be a TextView in the dialog, or the cast fails.
            texts.add(((android.widget.TextView) dialog.findViewById(id(name))).getText().toString());
        }
        return texts.toString();
    }

    @Test
    public void detailsSheetsShowTheSongsTitleArtistAlbumDurationSizeAndPath() throws Exception {
        Activity home = musicTab();
        String folder = new File(media, "Music").getAbsolutePath();
        // The six values in order are the name, artist, album, size, duration and folder path.
        String expected = "[morning_tune.mp3, Test Band, First Album, 8.33 KB, 00:02, " + folder + "]";
        songMenu(home, "morning_tune.mp3", "Details");
        screens.capture("song-details");
        // Ids pair with the values by position, so the view with id extension shows First Album
        // and album shows the size.
        assertEquals(expected, texts(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "name", "info_artist", "extension", "album", "duration", "path"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        android.view.View screen = history(home, "morning_tune.mp3");
        ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(id("recycler_view"))).getChildAt(0)
                .findViewById(id("album_art")).performClick();
        // The history row's menu option is found by its label, "Properties".
        popupLabel("Properties");
        screens.capture("history-details");
        // The history sheet uses different ids but must show the same six values.
        assertEquals(expected, texts(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "info_name", "details_value_2", "details_value_4", "info_size", "info_duration", "info_location"));
    }

    /** Opens the group row (of the list shown) whose dialog holds two songs, and types into the dialog's search box. */
    private java.util.List<String> searchGroupOfTwo(Activity home, String text) throws Exception {
        // Rows are tried from 0, dismissing each dialog whose song count is not 2. With two
        // groups, if row 0 holds only talk, row 1 is opened next.
        for (int row = 0; songNames(dialogRoot(row, home)).size() != 2; row++) {
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            settle();
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The search box is revealed by the searchIcon click, then the text is typed.
        dialog.findViewById(id("searchIcon")).performClick();
        ((android.widget.EditText) dialog.findViewById(id("searchInput"))).setText(text);
        settle();
        // Only songs still shown in the dialog after filtering are returned.
        return songNames(dialog.getWindow().getDecorView());
    }

    private android.view.View dialogRoot(int row, Activity home) throws Exception {
        // Opens the group row and returns the dialog it shows.
        clickRow(home, "artist_recycler", row);
        return dialogRoot();
    }

    @Test
    public void albumAndArtistDialogSearchesFilterTheirSongs() throws Exception {
        Activity home = musicTab();
        screens.click("music_albums");
        settle();
        // "EVEN" in capitals still finds evening_song, so the filter ignores case.
        assertEquals("[evening_song.mp3]", searchGroupOfTwo(home, "EVEN").toString());
        screens.capture("album-search");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // The dialog is dismissed before Back, so Back leaves the album list.
        home.onBackPressed();
        settle();

        screens.click("music_artists");
        settle();
        // The artist group of two also holds the two Music songs, and "morn" keeps only one of
        // them.
        assertEquals("[morning_tune.mp3]", searchGroupOfTwo(home, "morn").toString());
        screens.capture("artist-search");
    }
}
