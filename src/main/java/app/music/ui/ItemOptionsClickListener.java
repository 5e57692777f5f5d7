/*
 * Handles the rename and delete entries of a song row's menu and the remove entry of a history
 * row's menu, choosing by kind. Each branch builds a dialog whose listener performs the actual
 * change, shows it, then closes the popup the click came from.
 */
package app.music.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import media.action.PlaylistRenameListener;
import app.listener.AlertDialogBuilder;
import app.base.ui.PresenterFragment;
import androidx.core.content.ContextCompat;
import dialog.DialogBuilder;
import app.music.dialog.PopupHolder;
import app.music.dialog.PopupWindowHolder;
import pvm.hd.video.player.model.music.MusicHistory;
import pvm.hd.video.player.model.music.MusicList;
import callbacks.ConfirmListener;

public final class ItemOptionsClickListener implements View.OnClickListener {
    /**
     * 0 is rename, 1 is the delete confirmation, and any other value confirms removal of a history
     * entry.
     */
    public final int kind;
    public final PresenterFragment host;
    public final Context context;
    public final Object item;
    public final int position;
    public final Object popup;

    public ItemOptionsClickListener(PresenterFragment host, Context context, Object item, int position, Object popup, int kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
        this.item = item;
        this.position = position;
        this.popup = popup;
    }

    /**
     * Shortcut for the rename action: the kind is fixed at 0 and the host must be a
     * SongListFragment.
     */
    public ItemOptionsClickListener(SongListFragment fragment, MusicList item, Context context, int position, PopupHolder popup) {
        this.kind = 0;

        this.host = fragment;
        this.item = item;
        this.context = context;
        this.position = position;
        this.popup = popup;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SongListFragment songListFragment = (SongListFragment) this.host;
                songListFragment.getClass();
                MusicList item = (MusicList) this.item;
                String displayName = item.getDisplayName();
                String str = "";
                // The extension is split off only when the first dot is past index 0.
                // "track.live.mp3" gives base "track.live" and suffix ".mp3", while ".hidden" or a
                // name without dots keeps the whole name and an empty suffix.
                if (displayName.indexOf(".") > 0) {
                    str = displayName.substring(displayName.lastIndexOf("."));
                    displayName = displayName.substring(0, displayName.lastIndexOf("."));
                }

                // The listener receives the base name and suffix separately, and the dialog is
                // prefilled with only the base name, so the user edits the name without the
                // extension.
                PlaylistRenameListener renameListener = new PlaylistRenameListener(songListFragment, displayName, str, item, this.position, 0);
                Context context = this.context;
                DialogBuilder dialogBuilder = new DialogBuilder(context, renameListener, displayName);
                dialogBuilder.setTitleRes(2131886587);
                Dialog mydialog = (Dialog) dialogBuilder.dialog;
                mydialog.show();
                ((PopupHolder) this.popup).dismissPopup();
                break;
            case 1:
                SongListFragment songListFragment2 = (SongListFragment) this.host;
                songListFragment2.getClass();
                MusicList item2 = (MusicList) this.item;
                Context context2 = this.context;
                // PlaylistRenameListener kind 1 is the dialog's listener, built with the song,
                // context and list position.
                PlaylistRenameListener deleteListener = new PlaylistRenameListener(songListFragment2, item2, context2, this.position, 1);
                AlertDialogBuilder alertDialog = new AlertDialogBuilder(context2, deleteListener);
                ContextCompat.getColor(context2, 2131100546);
                alertDialog.setTitleRes(2131886268);
                alertDialog.setMessageRes(2131886257);
                Dialog dialog = (Dialog) alertDialog.dialog;
                dialog.show();
                ((PopupHolder) this.popup).dismissPopup();
                break;
            default:
                // Any kind other than 0 or 1 assumes a MusicFragment host and a MusicHistory item.
                MusicFragment historyFragment = (MusicFragment) this.host;
                historyFragment.getClass();
                MusicHistory musicHistory = (MusicHistory) this.item;
                ConfirmListener videoConfirmListener = new ConfirmListener(historyFragment, musicHistory, this.position, 1);
                Context context3 = this.context;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context3, videoConfirmListener);
                ContextCompat.getColor(context3, 2131100546);
                alertDialogBuilder.setTitleRes(2131886269);
                alertDialogBuilder.setMessageRes(2131886577);
                Dialog history_dialog = (Dialog) alertDialogBuilder.dialog;
                history_dialog.show();

                PopupWindowHolder popupWindowHolder = (PopupWindowHolder) this.popup;
                PopupWindow popupWindow = popupWindowHolder.popup;
                // Dismissed only when a popup exists and is showing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                break;
        }
    }
}
