/*
 * Registers the test MediaStore provider, fills the ConnectionHolder singleton's video list by
 * running VideoTask, then runs StoreTask and checks that the list is empty.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.task.VideoTask;
import cache.ConnectionHolder;
import cache.MusicCache;
import standin.mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class StoreTaskTest {

    @Test
    public void refreshForgetsTheVideosTheLastScanCached() throws Exception {
        // The provider must be registered under MediaStore.AUTHORITY before VideoTask queries it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        MusicCache store = new MusicCache(context, 26);
        new VideoTask(store, 1).call();
        // The provider's rows yield three cached videos, so the later empty check proves StoreTask
        // cleared them.
        assertEquals(3, ConnectionHolder.getInstance().getVideos().size());

        new StoreTask(store, 9).run();

        assertTrue(ConnectionHolder.getInstance().getVideos().isEmpty());
    }
}
