/*
 * Checks that AppUtils.shareMusic hands a song's file to other apps as a content URI under the
 * pvm.hd.video.player.provider authority, not as a file URI. The started activity is a chooser, so
 * the send intent comes from its EXTRA_INTENT and the URI from that intent's EXTRA_STREAM.
 */
package pvm.hd.video.player.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import pvm.hd.video.player.model.music.MusicList;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharedFileTravelsAsAContentUriOfTheAppsFileProvider() {
        // An activity is passed instead of the application, so that the intent it starts can be
        // read back from its shadow.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        MusicList song = new MusicList();
        song.setPath(new File("stubs/media/Music/morning_tune.mp3").getAbsolutePath());
        AppUtils.shareMusic(app, song);
        Intent chooser = Shadows.shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("pvm.hd.video.player.provider", uri.getAuthority());
    }
}
