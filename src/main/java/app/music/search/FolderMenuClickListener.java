/*
 * Handles a tap on a folder's menu entry. It opens a confirmation dialog wired to a
 * FolderConfirmAction for this folder and its list position, then closes the popup menu the tap
 * came from. The dialog is built on the context that VideoFolderFragment stored when it was
 * attached.
 */
package app.music.search;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.listener.AlertDialogBuilder;
import androidx.core.content.ContextCompat;
import folderactions.FolderConfirmAction;
import app.music.dialog.PopupWindowHolder;
import pvm.hd.video.player.model.video.VideoFolder;

public final class FolderMenuClickListener implements View.OnClickListener {

    public final VideoFolder folder;
    public final int position;
    public final PopupWindowHolder popupHolder;

    public FolderMenuClickListener(VideoFolder folder, int position, PopupWindowHolder popupHolder) {
        this.folder = folder;
        this.position = position;
        this.popupHolder = popupHolder;
    }

    @Override
    public final void onClick(View view) {
        // This is the static context set in VideoFolderFragment.onAttach. It becomes null once
        // that fragment detaches, so this listener relies on the fragment still being attached.
        Context context = VideoFolderFragment.appContext;
        VideoFolder folder = this.folder;
        int position = this.position;
        // The value 2 is passed unchanged to FolderConfirmAction, along with the folder and
        // position that identify the row the dialog acts on.
        FolderConfirmAction listener = new FolderConfirmAction(position, 2, folder);
        AlertDialogBuilder view2 = new AlertDialogBuilder(context, listener);
        ContextCompat.getColor(VideoFolderFragment.appContext, 2131100546);
        view2.setTitle(2131886259);
        view2.setMessage(2131886257);
        ((Dialog) view2.dialog).show();
        PopupWindow extras;
        // The popup may never have been created or may already be closed, so it is dismissed only
        // when it exists and is showing.
        extras = popupHolder.popup;
        if (extras != null) {
            if (extras.isShowing()) {
                extras.dismiss();
            }
        }
    }
}
