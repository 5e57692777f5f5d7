/*
 * Handles two buttons of a VideoListFragment according to mode. Mode 0 runs a MultiTypeHandler
 * through the shared MusicCache. Any other mode toggles the list between one column and two
 * columns by replacing the fragment's layout manager, updating the toggle icon and viewMode,
 * saving the choice through PreferenceStore and passing the new mode to the adapter.
 */
package app.music.search;

import prefs.PreferenceStore;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.search.adapter.VideoListAdapter;
import cache.MusicCache;
import app.music.ui.PlaylistSpanSizeLookup;
import app.compat.MultiTypeHandler;
import pvm.hd.video.player.R;
import pvm.hd.video.player.fragment.video.VideoListFragment;

public final class ViewModeClickListener implements View.OnClickListener {

    public final VideoListFragment fragment;
    public final int mode;

    public ViewModeClickListener(VideoListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                VideoListFragment owner = fragment;
                Context context = owner.context;
                MultiTypeHandler listener = new MultiTypeHandler(owner, 5);
                // MusicCache.getInstance().execute receives the fragment's context and a
                // MultiTypeHandler bound to the fragment with the value 5.
                MusicCache.getInstance().execute(context, listener);
                break;
            default:
                VideoListFragment listFragment = fragment;

                // Nothing happens until the fragment has a layout manager.
                if (listFragment.layoutManager != null) {
                    if (listFragment.viewMode == 1) {
                        // A new GridLayoutManager replaces the old one, so list mode 1 becomes a
                        // two-column grid with viewMode 2.
                        listFragment.layoutManager = new GridLayoutManager(listFragment.getActivity(), 2);
                        // Only the grid manager gets a PlaylistSpanSizeLookup; the one-column
                        // manager keeps the default of one span per item.
                        listFragment.layoutManager.setSpanSizeLookup(new PlaylistSpanSizeLookup(listFragment, 1));
                        listFragment.recyclerView.setLayoutManager(listFragment.layoutManager);
                        listFragment.gridToggle.setImageResource(R.drawable.ic_grid);
                        listFragment.viewMode = 2;
                        PreferenceStore.saveViewMode(2);
                    } else {
                        listFragment.layoutManager = new GridLayoutManager(listFragment.getActivity(), 1);
                        listFragment.recyclerView.setLayoutManager(listFragment.layoutManager);
                        listFragment.gridToggle.setImageResource(R.drawable.ic_linear);
                        listFragment.viewMode = 1;
                        PreferenceStore.saveViewMode(1);
                    }

                    // The adapter may be null; when it exists, it receives the viewMode that was
                    // just set.
                    VideoListAdapter listAdapter = listFragment.adapter;
                    if (listAdapter != null) {
                        listAdapter.setViewMode(listFragment.viewMode);
                    }
                }
        }
    }
}
