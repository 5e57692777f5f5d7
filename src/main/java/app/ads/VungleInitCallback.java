/*
 * Records Vungle SDK initialization. Success sets AdConfig.vungleInitialized to true and logs; an
 * error is only logged with its message, leaving the flag unchanged.
 */
package app.ads;

import android.util.Log;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

import config.AdConfig;

public final class VungleInitCallback implements InitializationListener {

    @Override
    public void onSuccess() {
        AdConfig.vungleInitialized = true;
        Log.d("MyAppSetting", "Vungle SDK init onSuccess()");
    }

    @Override
    public void onError(VungleError error) {
        Log.d("MyAppSetting", "onError():" + error.getErrorMessage());
    }
}
