package app.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ads.appopen.AdClosedCallback;
import config.AdConfig;

/**
 * Completion callbacks of the remote config fetch; the kind picks the role. 12: the fetch is over,
 * so the config counts as loaded and AdConfig's values (remote ones, or its defaults when none
 * arrived) are ready for the splash. 22: the app-open ad shown on return to the app closed, and the screen
 * under it simply stays.
 */
public final class CancelAction implements OnCompleteListener<Boolean>, AdClosedCallback {
    public final int kind;

    public CancelAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        switch (kind) {
            case 12:
                Log.d("MyAppSetting", "remote config fetched: " + task.isSuccessful());
                AdConfig.configLoaded = true;
                AdConfig.configReady = true;
                AdConfig.idsReady = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onClosed() {
        switch (kind) {
            case 22:
            default:
                return;
        }
    }
}
