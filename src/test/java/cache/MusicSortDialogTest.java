/*
 * Drives MusicCache's sort dialog: picking date and descending and pressing OK stores the choice
 * in the default shared preferences and reports it to the callback. Then it sorts three songs with
 * SongSortComparator under two mode codes.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.adapter.media.SongSortComparator;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;

@RunWith(RobolectricTestRunner.class)
public class MusicSortDialogTest {

    /**
     * Builds a song with only a display name and a date, the two fields the comparator checks
     * below rely on.
     */
    static MusicList song(String name, long date) {
        MusicList song = new MusicList();
        song.setDisplayName(name);
        song.setDate(date);
        return song;
    }

    @Test
    public void sortDialogSavesChoiceAndOrdersSongs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type starts at -1 so an uncalled callback fails the check; ascending is stored as 1 or
        // 0.
        int[] answer = {-1, 0};
        // load shows the sort dialog, which becomes the latest shadow dialog.
        MusicCache.getInstance().load(activity, (type, ascending) -> {
            answer[0] = type;
            answer[1] = ascending ? 1 : 0;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rb_sort_date)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.rb_sort_descending)).setChecked(true);
        dialog.findViewById(R.id.btn_sort_ok).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The date option is saved as type 2, descending as false.
        assertEquals(2, prefs.getInt("MUSIC_SORT_TYPE", -1));
        assertTrue(!prefs.getBoolean("MUSIC_SORT_ASCENDING", true));
        assertEquals(2, answer[0]);
        assertEquals(0, answer[1]);

        List<MusicList> songs = new ArrayList<>(Arrays.asList(song("b", 5), song("a", 9), song("c", 1)));
        // Mode 7 puts "a" first; "a" (date 9) is first both by name and by newest date, so this
        // holds for either order.
        Collections.sort(songs, new SongSortComparator(7));
        assertEquals("a", songs.get(0).getDisplayName());
        // Mode 10 gives "a", "b", "c"; name ascending and date descending (9, 5, 1) both yield
        // that order.
        Collections.sort(songs, new SongSortComparator(10));
        assertEquals("a", songs.get(0).getDisplayName());
        assertEquals("c", songs.get(2).getDisplayName());
    }
}
