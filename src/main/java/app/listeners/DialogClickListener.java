/*
 * Handles the two buttons of a permission dialog shown over PermissionActivity. Mode 0 opens this
 * app's system details settings screen and then dismisses the dialog. Any other mode only
 * dismisses it. PermissionPromptActions creates one instance per button, passing 0 for the
 * settings button and 1 for cancel.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import pvm.hd.video.player.activity.PermissionActivity;

public final class DialogClickListener implements View.OnClickListener {

    // 0 = open app settings and dismiss, anything else = dismiss only
    public final int mode;

    public final PermissionActivity activity;

    public final Dialog dialog;

    public DialogClickListener(
            PermissionActivity activity,
            Dialog dialog,
            int mode
    ) {

        this.mode = mode;

        this.activity = activity;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (mode == 0) {

            PermissionActivity activity = this.activity;

            // The URI is "package:" plus the activity's own package name, so the details screen
            // opens for this app.
            Intent intent = new Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + activity.getPackageName())
            );

            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
            );

            activity.startActivity(intent);

            // The dismiss is checked after the settings screen is launched and is skipped once the
            // activity is finishing.
            if (!activity.isFinishing()) {

                dialog.dismiss();
            }

        } else {

            PermissionActivity permissionActivity = this.activity;

            if (!permissionActivity.isFinishing()) {

                dialog.dismiss();
            }
        }
    }
}
