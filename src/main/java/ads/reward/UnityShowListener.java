/*
 * Reports Unity Ads playback events for one UnityRewardedAd. A start sets AppClass.canShowAds, and
 * completion calls enableThemeChange and then applyThemeSettings. A failure clears loaded and the
 * flag and calls advanceAd.
 */
package ads.reward;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import pvm.hd.video.player.AppClass;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final UnityRewardedAd owner;

    public UnityShowListener(UnityRewardedAd unityRewardedAd) {
        this.owner = unityRewardedAd;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Both calls run whatever completion state is reported, since state is not checked.
        if (owner.callback != null) {
            owner.callback.enableThemeChange();
            owner.callback.applyThemeSettings();
        }
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        AppClass.canShowAds = true; // set while the ad is on screen
    }

    @Override
    public void onUnityAdsShowFailure(String placementId,
                                      UnityAds.UnityAdsShowError error, String message) {
        owner.loaded = false;
        AppClass.canShowAds = false;
        AppClass.canShowAds = false;
        if (owner.callback != null) {
            owner.callback.advanceAd();
        }
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
}
