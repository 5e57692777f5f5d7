/*
 * Inserts a music history row into the Room database, then calls onConfirm on an ObjectAdapter
 * built with a MusicFragment and kind 2. The test then checks that history_music_table is empty.
 * The clear happens off the test thread, so the test queues a latch countdown on BackgroundRunner
 * afterwards and waits for it, which relies on that runner finishing earlier tasks first.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.executor.BackgroundRunner;
import app.music.ui.MusicFragment;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicHistory;

@RunWith(RobolectricTestRunner.class)
public class ObjectAdapterTest {

    @Test
    public void confirmingClearHistoryEmptiesTheMusicHistory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MyDatabase db = MyDatabase.getInstance(context);
        MusicHistory played = new MusicHistory();
        played.setId(7L);
        played.setDateAdded(1L);
        db.musicHistoryDao().insert(played);
        MusicFragment fragment = new MusicFragment();
        // The fragment is never attached to an activity, so its context field is set directly for
        // the code under test to read.
        fragment.context = context;

        new ObjectAdapter(fragment, 2).onConfirm();
        CountDownLatch done = new CountDownLatch(1);
        BackgroundRunner.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));

        Cursor cursor = db.query("SELECT COUNT(*) FROM history_music_table", null);
        cursor.moveToFirst();
        assertEquals(0, cursor.getInt(0));
        cursor.close();
        // MyDatabase keeps a static instance; clearing it keeps this test's database from being
        // reused by later tests.
        MyDatabase.INSTANCE = null;
    }
}
