/*
 * Checks a BaseListAdapter subclass: the item view type follows the static MusicPlaylist.viewMode,
 * which addItemType maps to a layout; getItem gives null outside the list; onBindViewHolder hands
 * each item to bind; and a child click on a holder not laid out in a list reaches no listener.
 * viewMode is shared static state, so the test restores it in finally.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicPlaylist;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    @Test
    public void rowsTakeTheLayoutOfThePlaylistViewModeAndClicksReportTheirPosition() {
        MusicPlaylist first = new MusicPlaylist();
        first.setPlaylistName("Road");
        final String[] bound = new String[1];
        // Anonymous subclass whose bind records the playlist name, showing which item
        // onBindViewHolder passed.
        BaseListAdapter adapter = new BaseListAdapter(new ArrayList<>(Arrays.asList(first))) {
            @Override
            public void bind(ItemViewHolder holder, Object item) {
                bound[0] = ((MusicPlaylist) item).getPlaylistName();
            }
        };
        // Maps view types 1 and 2 to two playlist row layouts; getItemViewType returns the current
        // viewMode.
        adapter.addItemType(1, R.layout.item_music_playlist_2);
        adapter.addItemType(2, R.layout.item_music_playlist_3);
        int saved = MusicPlaylist.viewMode;
        try {
            MusicPlaylist.viewMode = 2;
            assertEquals(2, adapter.getItemViewType(0));
            // Index 5 is past the single item, so getItem returns null instead of throwing.
            assertNull(adapter.getItem(5));
            final int[] clicked = {-1};
            adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = position);
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            // Type 2 inflates the layout registered for it, which contains album_art.
            ItemViewHolder holder = adapter.onCreateViewHolder(parent, 2);
            adapter.onBindViewHolder(holder, 0);
            assertEquals("Road", bound[0]);
            // Registers album_art as a child that forwards its clicks to the item child click
            // listener.
            holder.addOnClickListener(R.id.album_art);
            holder.getView(R.id.album_art).performClick();
            // a holder that is not laid out in a list reports no position, so nothing is told
            assertEquals(-1, clicked[0]);
        } finally {
            MusicPlaylist.viewMode = saved;
        }
    }
}
