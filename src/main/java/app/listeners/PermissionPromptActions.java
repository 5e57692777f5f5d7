/*
 * Permission result handler for PermissionActivity, with one instance per permission kind chosen
 * by mode. On denial, mode 0 shows a themed dialog whose two buttons use DialogClickListener for
 * settings or cancel; the other modes store false under their own grant_* preference. Every mode
 * shows a toast on denial. On grant, mode 0 checks system write-settings access, then either
 * records grant_all_permissions and moves to HomeActivity or opens the write-settings screen. The
 * other modes store true, flip their switch and make the switch and its row unclickable.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Objects;

import com.nabinbhandari.android.permissions.PermissionHandler;

import config.AdConfig;
import prefs.PreferenceStore;
import app.ui.DialogWindows;
import pvm.hd.video.player.activity.HomeActivity;
import pvm.hd.video.player.activity.PermissionActivity;
import pvm.hd.video.player.util.AppUtils;

public final class PermissionPromptActions extends PermissionHandler {
    // 0 = write settings, 1 = storage, 2 = notifications, anything else = microphone
    public final int mode;
    public final PermissionActivity activity;

    public PermissionPromptActions(PermissionActivity activity, int mode) {

        this.mode = mode;

        this.activity = activity;
    }


    @Override
    public void onDenied(Context s, ArrayList<String> deniedPermissions) {

        if (mode == 0) {
            PermissionActivity activity = this.activity;

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(2131558489);
            Window window = dialog.getWindow();
            // A null window fails here with NullPointerException, before any layout or style is
            // applied.
            Objects.requireNonNull(window);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // DialogWindows sets the window background and returns its attributes, and the
            // animation style is set on those.
            DialogWindows.setBackgroundAndGetAttributes(0, dialog.getWindow(), dialog).windowAnimations = 2131951926;
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
            // When the activity is finishing, the dialog is not shown.
            if (!activity.isFinishing()) {
                dialog.show();
            }

            // The views are looked up after setContentView, so they exist even when show was
            // skipped.
            TextView settingsButton = (TextView) dialog.findViewById(2131362869);
            TextView cancelButton = (TextView) dialog.findViewById(2131362907);
            activity.themeHelper.setSurfaceBackground(dialog.findViewById(2131362347));
            activity.themeHelper.setTextColorFromTheme(settingsButton);
            activity.themeHelper.setTextColorFromTheme(cancelButton);
            settingsButton.setTextColor(activity.themeHelper.highlightColor);
            cancelButton.setTextColor(activity.themeHelper.highlightColor);
            // The settings button gets mode 0 (open settings, then dismiss); cancel gets mode 1
            // (dismiss only).
            settingsButton.setOnClickListener(new DialogClickListener(activity, dialog, 0));
            cancelButton.setOnClickListener(new DialogClickListener(activity, dialog, 1));

            Toast.makeText(
                    s,
                    activity.getString(2131886650),
                    Toast.LENGTH_SHORT
            ).show();

        } else if (mode == 1) {

            PermissionActivity activity2 = this.activity;
            // This is the same key that onGranted sets to true for mode 1, so the preference
            // records the latest outcome.
            PreferenceStore.editor.putBoolean("grant_storage_permissions", false);
            PreferenceStore.editor.apply();

            Toast.makeText(
                    s,
                    activity2.getString(2131886651),
                    Toast.LENGTH_SHORT
            ).show();


        } else if (mode == 2) {

            PermissionActivity activity3 = this.activity;
            PreferenceStore.editor.putBoolean("grant_notification_permissions", false);
            PreferenceStore.editor.apply();

            Toast.makeText(
                    s,
                    activity3.getResources().getString(2131886652),
                    Toast.LENGTH_SHORT
            ).show();


        } else {
            PermissionActivity activity4 = this.activity;
            PreferenceStore.editor.putBoolean("grant_microphone_permissions", false);
            PreferenceStore.editor.apply();

            Toast.makeText(
                    s,
                    activity4.getString(2131886653),
                    Toast.LENGTH_SHORT
            ).show();

        }
    }

    @Override
    public final void onGranted() {
        if (this.mode == 0) {
            PermissionActivity activity = this.activity;
            // A grant from the handler is not enough for mode 0: write-settings access is separate
            // and is checked with Settings.System.canWrite.
            if (Settings.System.canWrite(activity.getApplicationContext())) {
                PreferenceStore.editor.putBoolean("grant_all_permissions", true);
                PreferenceStore.editor.apply();

                new AppUtils();

                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    // HomeActivity is opened from the interstitial callback only when ads are
                    // enabled, c_2.n() is true and an interstitial exists.
                    if (activity.interstitial != null) {
                        // Home is opened once the ad is done
                        activity.interstitial.showAd(() -> {
                            activity.startActivity(new Intent(activity.context, HomeActivity.class));
                            activity.finish();
                        });
                        // Returning keeps the direct start below from also running and opening
                        // HomeActivity twice.
                        return;
                    }
                }
                activity.startActivity(new Intent(activity.context, HomeActivity.class));
                // Finishing PermissionActivity removes it, so Back from home does not return to
                // it.
                activity.finish();
                return;
            }
            // Without write access, the system write-settings screen opens for this package, and
            // nothing is stored until a later grant finds canWrite true.
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } else if (this.mode == 1) {
            PermissionActivity activity2 = this.activity;
            PreferenceStore.editor.putBoolean("grant_storage_permissions", true);
            PreferenceStore.editor.apply();
            // setChecked(!isChecked) flips the switch rather than forcing it on. The switch and
            // its row are then made unclickable so the permission is not requested again from
            // them.
            activity2.storageSwitch.setChecked(!activity2.storageSwitch.isChecked());
            activity2.storageSwitch.setClickable(false);
            activity2.storageRow.setClickable(false);
        } else if (this.mode == 2) {
            PermissionActivity activity3 = this.activity;
            PreferenceStore.editor.putBoolean("grant_notification_permissions", true);
            PreferenceStore.editor.apply();
            activity3.notificationSwitch.setChecked(!activity3.notificationSwitch.isChecked());
            activity3.notificationSwitch.setClickable(false);
            activity3.notificationRow.setClickable(false);
        } else {
            PermissionActivity activity4 = this.activity;
            PreferenceStore.editor.putBoolean("grant_microphone_permissions", true);
            PreferenceStore.editor.apply();
            activity4.microphoneSwitch.setChecked(!activity4.microphoneSwitch.isChecked());
            activity4.microphoneSwitch.setClickable(false);
            activity4.microphoneRow.setClickable(false);
        }
    }

}
