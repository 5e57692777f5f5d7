/*
 * Records the Unity Ads SDK initialization outcome in the owner's initialized flag: true on
 * completion and false on failure. The error and message are ignored.
 */
package app.ads4;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsInitListener implements IUnityAdsInitializationListener {
    public final UnityInterstitialAd owner;

    public UnityAdsInitListener(UnityInterstitialAd unityInterstitialAd) {
        this.owner = unityInterstitialAd;
    }

    @Override
    public final void onInitializationComplete() {
        this.owner.initialized = true;
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String str) {
        this.owner.initialized = false;
    }
}
