/*
 * Handles two playlist toolbar buttons. Action 0 toggles the playlist list between one and three
 * columns and stores the choice. Any other action opens a text-input dialog with an empty starting
 * value, answered by MenuListener.
 */
package app.music.search;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import pvm.hd.video.player.model.video.VideoPlaylist;

import dialog.DialogBuilder;
import app.dispatch3.MenuListener;
import prefs.PreferenceStore;

public final class PlaylistToolbarListener implements View.OnClickListener {
    public final int action;
    public final NativeAdFragment holder;

    public PlaylistToolbarListener(NativeAdFragment holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NativeAdFragment holder = this.holder;
        switch (action) {
            case 0:
                GridLayoutManager layoutManager = holder.layoutManager;
                // Without a layout manager nothing changes, not even the stored mode.
                if (layoutManager != null) {
                    // viewMode is static and shared. A value of 1 switches to 2 with three
                    // columns; any other value, including 2, switches back to 1 with one column.
                    if (VideoPlaylist.viewMode == 1) {
                        VideoPlaylist.viewMode = 2;
                        layoutManager.setSpanCount(3);
                        holder.viewModeIcon.setImageResource(2131231096);
                        PreferenceStore.editor.putInt("video_playlist_view_mode",
                                VideoPlaylist.viewMode);
                    }
                    else {
                        VideoPlaylist.viewMode = 1;
                        layoutManager.setSpanCount(1);
                        holder.viewModeIcon.setImageResource(2131231134);
                        PreferenceStore.editor.putInt("video_playlist_view_mode",
                                VideoPlaylist.viewMode);
                    }
                    // apply writes the preference asynchronously; both putInt branches share this
                    // one commit.
                    PreferenceStore.editor.apply();
                }
                break;
            default:
                DialogBuilder playlistDialog = new DialogBuilder(holder.context, new MenuListener(holder, 5), "");
                playlistDialog.setTitle(2131886249);
                ((Dialog) playlistDialog.dialog).show();
        }
    }
}
