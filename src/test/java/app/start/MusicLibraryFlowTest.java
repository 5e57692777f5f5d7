package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import standin.mediastore.MediaStoreProvider;

/** The music tab from Home, over a copy of stubs/media's Music and Podcasts folders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicLibraryFlowTest {
    private Application app;
    private Screens screens;
    private File media;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        media = Files.createTempDirectory("music").toFile();
        for (String folder : new String[]{"Music", "Podcasts"}) {
            File to = new File(media, folder);
            to.mkdirs();
            for (File file : new File("stubs/media", folder).listFiles()) {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath());
            }
        }
        MediaStoreProvider.setRoot(media);
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("grant_all_permissions", true).commit();
        File out = new File("target/music-flow");
        out.mkdirs();
        screens = new Screens(app, out);
    }

    private Activity musicTab() throws Exception {
        Activity home = screens.open(new Intent().setClassName(app, "pvm.hd.video.player.activity.HomeActivity"));
        ViewPager2 pager = home.findViewById(app.getResources().getIdentifier("view_pager", "id", app.getPackageName()));
        pager.setCurrentItem(1, false);
        settle();
        return home;
    }

    /** The loaders run on Rx's io threads after a 300 ms delay: real time passes while the main looper runs. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            Screens.idle(Duration.ofMillis(100));
        }
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The titles of the list's rows, top to bottom. */
    private java.util.List<String> titles(android.view.View root) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(id("recycler_view"));
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView title = list.getChildAt(i).findViewById(id("title"));
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private void sort(String type, String order) throws Exception {
        screens.click("btn_play_all");
        screens.click(type);
        screens.click(order);
        screens.click("btn_sort_ok");
        settle();
    }

    @Test
    public void songsShowAndEachSortOrdersThemAndSurvivesARestart() throws Exception {
        // The provider dates a file when it first sees it: talk, then evening, then morning
        File evening = new File(media, "Music/evening_song.mp3");
        File morning = new File(media, "Music/morning_tune.mp3");
        File aside = Files.createTempDirectory("aside").toFile();
        evening.renameTo(new File(aside, evening.getName()));
        morning.renameTo(new File(aside, morning.getName()));
        for (File file : new File[]{null, evening, morning}) {
            if (file != null) {
                new File(aside, file.getName()).renameTo(file);
            }
            app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null).close();
            Thread.sleep(1100);
        }
        Activity home = musicTab();
        screens.capture("songs");
        assertEquals(3, titles(home.getWindow().getDecorView()).size());

        sort("rb_sort_name", "rb_sort_ascending");
        assertEquals("[evening_song.mp3, morning_tune.mp3, talk_episode.mp3]", titles(home.getWindow().getDecorView()).toString());
        sort("rb_sort_date", "rb_sort_descending");
        assertEquals("[morning_tune.mp3, evening_song.mp3, talk_episode.mp3]", titles(home.getWindow().getDecorView()).toString());
        sort("rb_sort_duration", "rb_sort_ascending");
        assertEquals("talk_episode.mp3", titles(home.getWindow().getDecorView()).get(0));
        sort("rb_sort_size", "rb_sort_descending");
        assertEquals("talk_episode.mp3", titles(home.getWindow().getDecorView()).get(2));
        sort("rb_sort_name", "rb_sort_descending");
        assertEquals("[talk_episode.mp3, morning_tune.mp3, evening_song.mp3]", titles(home.getWindow().getDecorView()).toString());
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(0, prefs.getInt("MUSIC_SORT_TYPE", -1));
        assertTrue(!prefs.getBoolean("MUSIC_SORT_ASCENDING", true));

        home.finish();
        Activity again = musicTab();
        screens.capture("songs-after-restart");
        assertEquals("[talk_episode.mp3, morning_tune.mp3, evening_song.mp3]", titles(again.getWindow().getDecorView()).toString());
    }
}
