package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.music.search.VideoFolderFragment;
import standin.mediastore.MediaStoreProvider;

/** The video tab from the start: folders with their counts, a folder's videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoLibraryFlowTest {
    private Application app;
    private Screens screens;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("grant_all_permissions", true).commit();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        File out = new File("target/flow/video");
        out.mkdirs();
        screens = new Screens(app, out);
        screens.open(screens.launchIntent());
        screens.open(screens.waitForStart(Duration.ofSeconds(20)));
    }

    @Test
    public void foldersShowWithCountsAndAFolderListsItsVideos() throws Exception {
        Screens.settle();
        screens.capture("folders");
        assertEquals(3, VideoFolderFragment.adapter.getItemCount());

        clickRow(screens.current.get().findViewById(id("video_recycler_view")), 1);
        Screens.settle();
        screens.capture("folder-camera");
        RecyclerView videos = ShadowDialog.getLatestDialog().findViewById(id("musicListView"));
        assertEquals(2, videos.getAdapter().getItemCount());

        clickRow(videos, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("pvm.hd.video.player.activity.VideoPlayerActivity", started.getComponent().getClassName());
    }

    @Test
    public void sortOrderAndViewModeAreKeptAcrossARestart() throws Exception {
        RecyclerView videos = openFolder(1);
        Dialog folder = ShadowDialog.getLatestDialog();
        assertEquals("VID_20240102_party.mp4", title(videos, 0));

        screens.click("moreIcon");
        screens.click("rb_sort_name");
        screens.click("rb_sort_ascending");
        screens.click("btn_sort_ok");
        assertEquals("VID_20240101_beach.mp4", title(videos, 0));
        folder.findViewById(id("sortIcon")).performClick();
        assertEquals(2, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
        screens.capture("folder-sorted-grid");

        screens.open(new Intent().setClassName(app, "pvm.hd.video.player.activity.HomeActivity"));
        videos = openFolder(1);
        assertEquals("VID_20240101_beach.mp4", title(videos, 0));
        assertEquals(2, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
    }

    private RecyclerView openFolder(int position) {
        Screens.settle();
        clickRow(screens.current.get().findViewById(id("video_recycler_view")), position);
        Screens.settle();
        return ShadowDialog.getLatestDialog().findViewById(id("musicListView"));
    }

    private String title(RecyclerView list, int position) {
        Screens.idle(Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id("video_title_text"))).getText().toString();
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle(Duration.ofMillis(300));
    }
}
