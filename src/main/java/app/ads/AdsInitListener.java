/*
 * Completion callback for Google Mobile Ads initialization. With step 0 it logs and sets
 * AdConfig.adMobInitialized to true; any other step makes it return without changing anything.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import config.AdConfig;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int step;

    public AdsInitListener(int step) {
        this.step = step;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (step) {
            case 0:
                Log.d("MOBILE", "FGGHGHGHGh");
                AdConfig.adMobInitialized = true;
                return;

            default:
                return;
        }
    }

    private void reportStatus(InitializationStatus status) {
    }
}
