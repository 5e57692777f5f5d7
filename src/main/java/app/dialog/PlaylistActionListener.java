/*
 * Handles clicks for a video playlist dialog: each button gets its own instance, and the type
 * field chooses the action. The actions are reloading videos, switching between a list and a
 * two-column grid, dismissing, closing search and opening search. Each action works directly on
 * the dialog fragment's public fields, so it assumes those views and fields are set up before a
 * click arrives.
 */
package app.dialog;

import prefs.PreferenceStore;

import app.search.adapter.VideoListAdapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.music.ui.PlaylistSpanSizeLookup;

import media.PlaylistRefreshTask;

import pvm.hd.video.player.R;
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist;
import pvm.hd.video.player.util.AppUtils;

import cache.MusicCache;

public final class PlaylistActionListener implements View.OnClickListener {
    /**
     * 0 reloads, 1 toggles the layout, 2 dismisses and 3 closes search; any other value opens
     * search.
     */
    public final int type;
    public final DialogFragmentVideoPlaylist playlist;

    public PlaylistActionListener(DialogFragmentVideoPlaylist playlist, int type) {
        this.type = type;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                DialogFragmentVideoPlaylist playlist = this.playlist;
                // Reloading goes through MusicCache, passing the fragment's context and a
                // PlaylistRefreshTask bound to this dialog.
                MusicCache.getInstance().loadVideos(playlist.context, new PlaylistRefreshTask(playlist, 9));
                return;
            case 1:
                DialogFragmentVideoPlaylist playlist2 = this.playlist;
                // The toggle does nothing until a layout manager exists. Mode 1 becomes a
                // two-column grid with a span lookup, and any other mode becomes a single column;
                // the new mode is stored on the fragment and saved through PreferenceStore.
                if (playlist2.layoutManager != null) {
                    if (playlist2.viewMode == 1) {
                        playlist2.layoutManager = new GridLayoutManager(playlist2.getActivity(), 2);
                        playlist2.layoutManager.setSpanSizeLookup(new PlaylistSpanSizeLookup(playlist2, 2));
                        playlist2.recyclerView.setLayoutManager(playlist2.layoutManager);
                        playlist2.viewMode = 2;
                        playlist2.gridToggle.setImageResource(R.drawable.ic_grid_on);
                        playlist2.preferences.getClass();
                        PreferenceStore.saveViewMode(2);
                    } else {
                        playlist2.layoutManager = new GridLayoutManager(playlist2.getActivity(), 1);
                        playlist2.recyclerView.setLayoutManager(playlist2.layoutManager);
                        playlist2.viewMode = 1;
                        playlist2.gridToggle.setImageResource(R.drawable.ic_grid_off);
                        playlist2.preferences.getClass();
                        PreferenceStore.saveViewMode(1);
                    }
                    // A null adapter is skipped; otherwise the adapter receives the same mode that
                    // was just saved.
                    VideoListAdapter adapter = playlist2.adapter;
                    if (adapter != null) {
                        adapter.setViewMode(playlist2.viewMode);
                    }
                }
                return;
            case 2:
                this.playlist.dismiss();
                return;
            case 3:
                DialogFragmentVideoPlaylist playlist3 = this.playlist;
                // Visibility 4 is INVISIBLE, which keeps the layout's space, and 0 is VISIBLE.
                playlist3.emptyLayout.setVisibility(4);
                playlist3.headerLayout.setVisibility(0);
                playlist3.searchEdit.clearFocus();
                playlist3.searchEdit.setText("");
                AppUtils.hideKeyboard(view);
                VideoListAdapter adapter2 = playlist3.adapter;
                if (adapter2 != null) {
                    // Hands the full item list back to the adapter after the search text is
                    // cleared.
                    adapter2.setVideos(playlist3.items);
                    return;
                }
                return;
            default:
                // Opening search reverses the visibility swap done when search closes, and
                // requests focus on the search box in touch mode.
                DialogFragmentVideoPlaylist playlist4 = this.playlist;
                playlist4.emptyLayout.setVisibility(0);
                playlist4.headerLayout.setVisibility(4);
                playlist4.searchEdit.setFocusable(true);
                playlist4.searchEdit.requestFocusFromTouch();
                return;
        }
    }
}
