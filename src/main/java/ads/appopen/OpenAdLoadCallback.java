/*
 * Records the result of an OpenAppAdManager's app-open request on that manager: a success stores
 * the ad, and both outcomes clear isLoading.
 */
package ads.appopen;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final OpenAppAdManager owner;

    public OpenAdLoadCallback(OpenAppAdManager openAppAdManager) {
        this.owner = openAppAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        OpenAppAdManager openAppAdManager = this.owner;
        // Without this reset, loadAd would refuse every later request; ad stays null, so the next
        // loadAd call retries.
        openAppAdManager.isLoading = false;
        Log.d("MyOpenAppAds", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        OpenAppAdManager openAppAdManager = this.owner;
        openAppAdManager.ad = appOpenAd;
        // The request is over; loadAd still refuses while ad is set.
        openAppAdManager.isLoading = false;
        Log.d("MyOpenAppAds", "OpenApp onAdLoaded.");
    }
}
