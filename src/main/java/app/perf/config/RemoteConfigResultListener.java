/*
 * Adapts the success and failure callbacks of one Play services Task to RemoteConfigManager's
 * static a and b methods, passing along the manager with the exception or the Boolean result.
 */
package app.perf.config;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigResultListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager configManager;

    public RemoteConfigResultListener(RemoteConfigManager remoteConfigManager) {
        this.configManager = remoteConfigManager;
    }

    @Override
    public void onFailure(Exception exc) {
        RemoteConfigManager.a(this.configManager, exc);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to Boolean, so a result of any other type throws ClassCastException.
        RemoteConfigManager.b(this.configManager, (Boolean) result);
    }
}
