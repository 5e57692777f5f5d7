package app.ads;

import android.util.Log;

import com.vungle.ads.K0_2;
import com.vungle.ads.T_2;

import app.config.AdConfig;

/**
 * Only success sets AdConfig.vungleInitialized. On error the flag stays unchanged and a log line
 * is the only result.
 */
public final class VungleInitCallback implements T_2 {

    @Override
    public void onSuccess() {
        AdConfig.vungleInitialized = true;
        Log.d("MyAppSetting", "Vungle SDK init onSuccess()");
    }

    @Override
    public void onError(K0_2 error) {
        Log.d("MyAppSetting", "onError():" + error.getErrorMessage());
    }
}
