/*
 * Reports a Unity Ads load result to its UnityRewardedAd, updating loaded and cancelling the
 * pending timeout in both cases.
 */
package ads.reward;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import pvm.hd.video.player.AppClass;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final UnityRewardedAd owner;

    public UnityLoadListener(UnityRewardedAd unityRewardedAd) {
        this.owner = unityRewardedAd;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        owner.loaded = true;

        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error,
                                       String message) {
        // On failure the wrapper is marked not loaded, the shared AppClass.canShowAds flag is
        // cleared and advanceAd is called, all before the timeout is cancelled.
        owner.loaded = false;
        AppClass.canShowAds = false;
        if (owner.callback != null) {
            owner.callback.advanceAd();
        }
        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }
}
