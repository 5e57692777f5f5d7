package app.ironsource;

import android.util.Log;

import com.ironsource.mediationsdk.sdk.InitializationListener;

import config.AdConfig;

/**
 * IronSource init callback; the kind picks the role. 12: the SDK is ready, which the splash waits for.
 */
public final class IronSourceInitListener implements InitializationListener {
    public final int kind;

    public IronSourceInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete() {
        switch (kind) {
            case 12:
                Log.d("MyAppSetting", "IronSource onInitializationComplete()");
                AdConfig.sdkReady = true;
                return;
            default:
                return;
        }
    }
}
