/*
 * Handles the web service's answer for kind 12 by comparing the reported version code with the
 * installed one. When the reported code is higher, it shows an update dialog on the home activity.
 * Other kinds, an error flag, a missing check, unreadable package info or a finishing activity all
 * end without any UI. The dialog's OK button opens the new app link. A forced update makes the
 * dialog non-cancelable and keeps it open after that tap.
 */
package x1;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import pvm.hd.video.player.activity.HomeActivity;
import pvm.hd.video.player.model.Check;
import pvm.hd.video.player.model.FirebaseModel;

/**
 * Answers of the app's web service, told apart by kind. 12: Home's update check; when the answer names a newer
 * version, an update prompt opens its link (it cannot be dismissed when the update is forced).
 */
public final class d_2 {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onResponse(FirebaseModel model) {
        // A null error flag counts as no error.
        if (kind != 12 || model == null || Boolean.TRUE.equals(model.getError()) || model.getCheck() == null) {
            return;
        }
        HomeActivity home = (HomeActivity) target;
        Check check = model.getCheck();
        long installed;
        try {
            // Any failure reading the installed version ends the check without a prompt.
            installed = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return;
        }
        // Example: reported 42 against installed 41 prompts; 41 or lower, or a null code, does
        // not.
        if (check.getVersionCode() == null || check.getVersionCode() <= installed || home.isFinishing()) {
            return;
        }
        AlertDialog shown = new AlertDialog.Builder(home)
                .setTitle(check.getAppname())
                .setMessage(check.getUpdateMessage())
                .setCancelable(check.getForceUpdate() == null || check.getForceUpdate() != 1)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Setting the listener on the button after show() replaces the default close-on-tap, so
        // closing is decided below.
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(check.getNewAppLink())));
            // forceUpdate 1 keeps the dialog up after the link opens; null or any other value
            // dismisses it.
            if (check.getForceUpdate() == null || check.getForceUpdate() != 1) {
                shown.dismiss();
            }
        });
    }
}
