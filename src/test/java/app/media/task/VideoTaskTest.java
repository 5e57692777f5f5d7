/*
 * Registers MediaStoreProvider under the MediaStore authority so that queries through the
 * application's content resolver reach it. The test then runs VideoTask and maps each returned
 * folder name to its video count. The expected counts are the rows that provider serves.
 */
package app.media.task;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.MediaStore;

import io.reactivex.Single;

import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.MusicCache;
import pvm.hd.video.player.model.video.VideoFolder;
import standin.mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class VideoTaskTest {

    @Test
    @SuppressWarnings("unchecked")
    public void foldersOfTheMediaFolderComeWithTheirVideoCounts() throws Exception {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();

        Single<List<VideoFolder>> result = (Single<List<VideoFolder>>) new VideoTask(new MusicCache(context, 26), 2).call();

        // TreeMap sorts by folder name, so toString has a fixed order, Camera before Movies,
        // whatever order the task returns.
        TreeMap<String, Integer> counts = new TreeMap<>();
        for (VideoFolder folder : result.blockingGet()) {
            counts.put(folder.getFolderName(), folder.getVideoList().size());
        }
        assertEquals("{Camera=2, Movies=1}", counts.toString());
    }
}
