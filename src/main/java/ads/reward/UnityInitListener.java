/*
 * Records in the owning UnityRewardedAd's initialized flag whether Unity Ads initialization
 * succeeded. loadAd checks that flag before requesting an ad, so a failure, which sets it to
 * false, makes loads skip straight to advanceAd.
 */
package ads.reward;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final UnityRewardedAd owner;

    public UnityInitListener(UnityRewardedAd unityRewardedAd) {
        this.owner = unityRewardedAd;
    }

    @Override
    public void onInitializationComplete() {
        owner.initialized = true;
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError,
                                       String s) {
        owner.initialized = false;
    }
}
