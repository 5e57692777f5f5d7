/*
 * Shows one switch per permission, ticked from saved preference flags rather than from a live
 * permission check, and makes a row clickable only while its flag is unset. Each row click and the
 * Continue button go to Permissions.check with a PermissionPromptActions carrying its own int, so
 * that int is what tells the four outcomes apart. The ad overrides share the adLoading flag:
 * retryAdLoad queues adRunnable at most once until resetAdLoading clears the flag.
 */
package pvm.hd.video.player.activity;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.nabinbhandari.android.permissions.Permissions;

import app.ads2.AdCallbackHelper;
import app.base.ui.UiTask;
import app.listeners.PermissionPromptActions;
import prefs.PreferenceStore;
import pvm.hd.video.player.R;

/**
 * Last first-run screen: one switch per permission the app asks for (storage, notifications, microphone), and
 * Continue, which asks for the storage permissions and, once granted, opens Home for good (PermissionPromptActions).
 */
public class PermissionActivity extends BaseLanguageActivity implements View.OnClickListener {
    public Context context;
    public AdCallbackHelper interstitial;
    public SwitchCompat storageSwitch;
    public SwitchCompat notificationSwitch;
    public SwitchCompat microphoneSwitch;
    public LinearLayout storageRow;
    public LinearLayout notificationRow;
    public LinearLayout microphoneRow;
    /**
     * True from the moment retryAdLoad queues adRunnable until resetAdLoading runs, so repeated
     * retries in between queue nothing extra.
     */
    public boolean adLoading = false;
    public final Handler adHandler = new Handler();
    public final UiTask adRunnable = new UiTask(this, 19);

    /**
     * The set depends on the API level. On Android 13 (TIRAMISU) and above it asks for the
     * media-specific video and audio reads. Below that it asks for the legacy read and write
     * external storage pair. The storage row and Continue both ask for this same set.
     */
    public static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33. Below that, an empty array is returned and
     * passed to Permissions.check unchanged.
     */
    public static String[] notificationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.POST_NOTIFICATIONS};
        }
        return new String[0];
    }

    @Override
    public final void resetAdLoading() {
        adLoading = false;
        // Uses findViewById, so this must run after onCreate has set the layout.
        findViewById(R.id.loading_ad_bar).setVisibility(View.GONE);
    }

    @Override
    public final void retryAdLoad() {
        // A call made while a retry is already pending is ignored; the pending runnable is posted
        // 500 ms later.
        if (!adLoading) {
            adLoading = true;
            adHandler.postDelayed(adRunnable, 500);
        }
    }

    @Override
    public void onClick(View view) {
        // Callback kinds: 1 storage row, 2 notification row, 3 microphone row, 0 Continue. Rows
        // whose permission is already flagged are made unclickable in setGranted, so only their
        // still-open branches can run.
        int id = view.getId();
        if (id == R.id.storage_row) {
            Permissions.check(this, storagePermissions(), null, new PermissionPromptActions(this, 1));
        } else if (id == R.id.notification_row) {
            Permissions.check(this, notificationPermissions(), null, new PermissionPromptActions(this, 2));
        } else if (id == R.id.microphone_row) {
            // The microphone is requested the same way on every API level.
            Permissions.check(this, new String[]{Manifest.permission.RECORD_AUDIO}, null,
                    new PermissionPromptActions(this, 3));
        } else if (id == R.id.btn_continue) {
            // Continue requests only the storage set; notifications and microphone stay optional
            // rows.
            Permissions.check(this, storagePermissions(), null, new PermissionPromptActions(this, 0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        context = this;
        setEdgetoEdg(findViewById(R.id.main_layout));
        setAppBackgroundColor(findViewById(R.id.main_layout));
        storageRow = findViewById(R.id.storage_row);
        notificationRow = findViewById(R.id.notification_row);
        microphoneRow = findViewById(R.id.microphone_row);
        storageSwitch = findViewById(R.id.storage_switch);
        notificationSwitch = findViewById(R.id.notification_switch);
        microphoneSwitch = findViewById(R.id.microphone_switch);
        TextView continueButton = findViewById(R.id.btn_continue);

        // The title, body text and Continue button take their colours from the current theme
        // through themeHelper.
        themeHelper.setTextColorFromTheme(findViewById(R.id.permission_title));
        themeHelper.setTextColorNormal(findViewById(R.id.permission_text));
        themeHelper.setGradientBackground(continueButton);
        themeHelper.setTextColorFromTheme(continueButton);

        // A permission granted before stays shown as on
        setGranted(storageSwitch, storageRow, "grant_storage_permissions");
        setGranted(notificationSwitch, notificationRow, "grant_notification_permissions");
        setGranted(microphoneSwitch, microphoneRow, "grant_microphone_permissions");

        storageRow.setOnClickListener(this);
        notificationRow.setOnClickListener(this);
        microphoneRow.setOnClickListener(this);
        // Continue is never disabled, whatever the saved flags say.
        continueButton.setOnClickListener(this);
    }

    /**
     * Reads the flag with a default of false, so an unknown key shows as off and clickable. When
     * it is true, the switch is checked and both the switch and its row stop taking clicks, so
     * that row's onClick branch cannot fire again. A permission revoked later in system settings
     * still shows as on while its flag stays true.
     */
    private void setGranted(SwitchCompat switchView, LinearLayout row, String key) {
        boolean granted = PreferenceStore.preferences.getBoolean(key, false);
        switchView.setChecked(granted);
        switchView.setClickable(!granted);
        row.setClickable(!granted);
    }
}
