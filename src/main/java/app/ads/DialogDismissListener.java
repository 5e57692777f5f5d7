/*
 * Closes the AlertDialog it was given. Mode 0 and every other mode, 1 included, end in the same
 * dismiss() call.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import pvm.hd.video.player.util.AppUtils;

public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;

            case 1:
            default:
                ArrayList musicItems = AppUtils.musicItems;
                dialog.dismiss();
                break;
        }
    }
}
