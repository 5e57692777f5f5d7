/*
 * Opens a dialog from an item's popup menu and then closes that popup. Action 0 opens a rename
 * dialog prefilled with the playlist's name. Action 1 opens a prompt answered by
 * PlaylistEditCallback, whose onConfirm removes the playlist. Any other action opens a prompt for
 * a VideoList in a PrivateVideoActivity, answered by ConfirmListener.
 */
package app.music.search;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.model.video.VideoPlaylist;

import app.listener.AlertDialogBuilder;
import callbacks.ConfirmListener;
import dialog.DialogBuilder;
import app.music.dialog.PopupViewHolder;
import app.popup.MenuPopup;
import androidx.core.content.ContextCompat;

public final class PlaylistMenuListener implements View.OnClickListener {

    /**
     * Fields are typed Object so one class serves both the playlist menu and the private video
     * menu. Their runtime types must match action, or the casts in onClick throw
     * ClassCastException.
     */
    public final Object container;
    public final int position;
    public final Object item;
    public final Object popup;
    public final int action;

    /**
     * The playlist constructor always sets action 1, so it can only open the confirmation prompt.
     */
    public PlaylistMenuListener(NativeAdFragment holder, int playlistPosition,
                                VideoPlaylist playlist, PopupViewHolder menuPopup) {
        action = 1;
        container = holder;
        position = playlistPosition;
        item = playlist;
        popup = menuPopup;
    }

    public PlaylistMenuListener(Object holder, Object menuItem, int itemPosition,
                                Object menuPopup, int action) {
        this.action = action;
        container = holder;
        item = menuItem;
        position = itemPosition;
        popup = menuPopup;
    }

    @Override
    public void onClick(View view) {
        PopupWindow popupWindow;
        switch (action) {
            case 0:
                NativeAdFragment renameHolder = (NativeAdFragment) container;

                VideoPlaylist playlist = (VideoPlaylist) item;
                // The dialog starts with the current name, which PlaylistEditCallback compares
                // against to skip unchanged renames.
                DialogBuilder renameDialog = new DialogBuilder(renameHolder.context,
                        new PlaylistEditCallback(renameHolder, playlist, position),
                        playlist.getPlaylistName());
                renameDialog.setTitle(2131886249);
                ((Dialog) renameDialog.dialog).show();
                // Each branch dismisses the popup only when it exists and is still showing, and
                // only after its dialog is shown.
                popupWindow = ((PopupViewHolder) popup).popup;
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case 1:
                NativeAdFragment deleteHolder = (NativeAdFragment) container;

                AlertDialogBuilder deleteDialog = new AlertDialogBuilder(deleteHolder.context,
                        new PlaylistEditCallback(deleteHolder, position, (VideoPlaylist) item));
                ContextCompat.getColor(deleteHolder.context, 2131100546);
                deleteDialog.setTitle(2131886263);
                deleteDialog.setMessage(2131886579);
                ((Dialog) deleteDialog.dialog).show();
                popupWindow = ((PopupViewHolder) popup).popup;
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            default:
                PrivateVideoActivity activity = (PrivateVideoActivity) container;

                // The video prompt uses the activity's currentActivity as context, and the popup
                // here is a MenuPopup rather than a PopupViewHolder.
                AlertDialogBuilder builder = new AlertDialogBuilder(activity.currentActivity,
                        new ConfirmListener(activity, (VideoList) item, position, 11));
                ContextCompat.getColor(activity.currentActivity, 2131100546);
                builder.setTitle(2131886265);
                builder.setMessage(2131886267);
                ((Dialog) builder.dialog).show();
                popupWindow = (PopupWindow) ((MenuPopup) popup).window;
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
        }
    }
}
