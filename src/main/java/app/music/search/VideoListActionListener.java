/*
 * One click listener for three actions on a video in a VideoListFragment, chosen by kind. Kinds 0
 * and 1 open confirmation dialogs with different listeners, titles and messages. Any other kind
 * opens a rename dialog filled in with the name minus its extension. Every branch dismisses the
 * popup menu it came from after showing its dialog.
 */
package app.music.search;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.music.dialog.PopupHolder;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.model.video.VideoList;

import media.action.PlaylistRenameListener;
import app.listener.AlertDialogBuilder;
import callbacks.ConfirmListener;
import components.RenameListener;
import dialog.DialogBuilder;
import androidx.core.content.ContextCompat;

public final class VideoListActionListener implements View.OnClickListener {

    public final VideoListFragment fragment;
    public final Context context;
    public final VideoList video;
    public final int position;
    public final PopupHolder popupHolder;
    public final int kind;

    public VideoListActionListener(VideoListFragment fragment, Context context, VideoList video, int position, PopupHolder popupHolder, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
        this.video = video;
        this.position = position;
        this.popupHolder = popupHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VideoListFragment owner = fragment;
                VideoList video = this.video;
                int position = this.position;
                Context context = this.context;
                // The dialog gets a PlaylistRenameListener built from the fragment, the video, the
                // context, the position and the value 3.
                PlaylistRenameListener listener = new PlaylistRenameListener(owner, video, context, position, 3);
                AlertDialogBuilder dialog = new AlertDialogBuilder(context, listener);
                ContextCompat.getColor(context, 2131100546);
                dialog.setTitle(2131886270);
                dialog.setMessage(2131886257);
                ((Dialog) dialog.dialog).show();
                popupHolder. dismissPopup();
                break;
            case 1:
                VideoListFragment target = fragment;
                video = this.video;
                position = this.position;
                // This branch wires a ConfirmListener with the value 4 and uses its own title and
                // message.
                ConfirmListener listener2 = new ConfirmListener(target,video, position,4 );
                context = this.context;
                AlertDialogBuilder dialog2 = new AlertDialogBuilder(context, listener2);
                ContextCompat.getColor(context, 2131100546);
                dialog2.setTitle(2131886376);
                dialog2.setMessage(2131886377);
                ((Dialog) dialog2.dialog).show();
                popupHolder.dismissPopup();

                break;
            default:
                VideoListFragment renameTarget = this.fragment;
                VideoList renamedVideo = this.video;
                String displayName = renamedVideo.getDisplayName();
                String
                        extension;
                // indexOf greater than 0 requires a dot after the first character, so a name such
                // as .hidden keeps its whole name and gets an empty extension. Otherwise the name
                // is split at the last dot: clip.v2.mp4 gives clip.v2 and .mp4.
                if (displayName.indexOf(".") > 0) {
                    extension = displayName.substring(displayName.lastIndexOf("."));
                    displayName = displayName.substring(0, displayName.lastIndexOf("."));
                } else {
                    extension = "";
                }

                int renamePosition = this.position;

                // The listener gets the base name, the extension and the original video, while the
                // dialog is filled in with the base name only.
                RenameListener renameListener = new RenameListener(renameTarget, displayName, extension, renamedVideo, renamePosition, 1);
                Context data = this.context;
                DialogBuilder renameDialog = new DialogBuilder(data, renameListener, displayName);
                renameDialog.setMessage(2131886586);
                ((Dialog) renameDialog.dialog).show();
                this.popupHolder.dismissPopup();
                break;
        }
    }

    /**
     * A rename-only constructor: it takes the video before the context and always sets kind to 2.
     */
    public VideoListActionListener(VideoListFragment fragment, VideoList video, Context context, int position, PopupHolder popupHolder) {
        this.kind = 2;
        this.fragment = fragment;
        this.video = video;
        this.context = context;
        this.position = position;
        this.popupHolder = popupHolder;
    }
}
