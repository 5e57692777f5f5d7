/*
 * Handles a click on a playlist's popup options, and the constructor overload picks the action:
 * the order (playlist, position) sets mode 0, rename, and (position, playlist) sets mode 1,
 * delete. Each action shows a dialog whose listener gets the fragment, position and playlist, then
 * closes the popup if it is still showing.
 */
package app.music.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.listener.AlertDialogBuilder;
import dialog.DialogBuilder;
import callbacks.ConfirmListener;
import androidx.core.content.ContextCompat;
import media.action.PlaylistRenameListener;
import app.music.dialog.PopupViewHolder;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicPlaylist;

public final class PlaylistOptionsListener implements View.OnClickListener {

    public final PlaylistFragment fragment;
    public final Context context;
    public final int position;
    public final MusicPlaylist playlist;
    public final PopupViewHolder callback;
    public final int mode;

    /**
     * Mode 0 (rename); only the parameter order tells it apart from the other constructor.
     */
    public PlaylistOptionsListener(PlaylistFragment fragment, Context context, MusicPlaylist playlist, int position, PopupViewHolder callback) {
        this.mode = 0;

        this.fragment = fragment;
        this.context = context;
        this.playlist = playlist;
        this.position = position;
        this.callback = callback;
    }

    /**
     * Mode 1 (delete confirmation).
     */
    public PlaylistOptionsListener(PlaylistFragment fragment, Context context, int position, MusicPlaylist playlist, PopupViewHolder callback) {
        this.mode = 1;
        this.fragment = fragment;
        this.context = context;
        this.position = position;
        this.playlist = playlist;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PlaylistRenameListener nameListener = new PlaylistRenameListener(this.fragment, this.context, this.playlist, this.position, 2);
                // The playlist's current name is passed to the dialog along with the rename
                // listener.
                DialogBuilder nameDialog = new DialogBuilder(this.context, nameListener, this.playlist.getPlaylistName());
                nameDialog.setTitle(R.string.create_a_music_playlist);
                ((Dialog) nameDialog.dialog).show();

                // The popup may be null or already closed, so both are checked before dismissing.
                if (this.callback.popup != null && this.callback.popup.isShowing()) {
                    this.callback.popup.dismiss();
                }
                break;

            default:

                // ConfirmListener receives the fragment, position and playlist so the confirmed
                // delete can reach the right row.
                AlertDialogBuilder builder = new AlertDialogBuilder(this.context, new ConfirmListener(this.fragment, this.position, this.playlist, 2));
                ContextCompat.getColor(this.context, R.color.color_auto_main);
                builder.setTitle(R.string.do_you_really_want_to_delete_permanently);
                builder.setMessage(R.string.permission_denied_message);
                ((Dialog) builder.dialog).show();
                if (this.callback.popup != null && this.callback.popup.isShowing()) {
                    this.callback.popup.dismiss();
                    break;
                }
                break;
        }
    }
}
