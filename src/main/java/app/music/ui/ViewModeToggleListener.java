/*
 * Handles the two buttons in the playlist screen's header. Mode 0 flips between list (one column,
 * viewMode 1) and grid (three columns, viewMode 2), saves the choice under
 * "music_playlist_view_mode", and rebinds the adapter. Any other mode opens the create-playlist
 * dialog wired to a MenuListener.
 */
package app.music.ui;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogBuilder;
import prefs.PreferenceStore;
import app.dispatch3.MenuListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicPlaylist;

public final class ViewModeToggleListener implements View.OnClickListener {

    public final PlaylistFragment fragment;
    public final int mode;

    public ViewModeToggleListener(PlaylistFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PlaylistFragment fragment = this.fragment;
                // Does nothing until onCreateView has created the layout manager.
                if (fragment.gridLayoutManager != null) {
                    if (fragment.viewMode == 1) {
                        fragment.gridLayoutManager.setSpanCount(3);
                        fragment.viewModeIcon.setImageResource(R.drawable.ic_grid);
                        fragment.viewMode = 2;

                        // Writes through the static PreferenceStore editor; apply saves
                        // asynchronously, and PlaylistFragment.onResume reads the same key back.
                        PreferenceStore.editor.putInt("music_playlist_view_mode", 2);
                        PreferenceStore.editor.apply();
                    } else {
                        fragment.gridLayoutManager.setSpanCount(1);
                        fragment.viewModeIcon.setImageResource(R.drawable.ic_list);
                        fragment.viewMode = 1;

                        PreferenceStore.editor.putInt("music_playlist_view_mode", 1);
                        PreferenceStore.editor.apply();
                    }

                    // The static copy and a full rebind keep every item in step with the new mode.
                    MusicPlaylist.viewMode = fragment.viewMode;
                    RecyclerView.Adapter<?> adapter = fragment.playlistAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                // Uses the same dialog and title as rename, but its listener is a MenuListener on
                // the fragment.
                DialogBuilder builder = new DialogBuilder(this.fragment.context, new MenuListener(this.fragment, 3), "");

                builder.setTitle(R.string.create_a_music_playlist);
                ((Dialog) builder.dialog).show();
                break;
        }
    }
}
