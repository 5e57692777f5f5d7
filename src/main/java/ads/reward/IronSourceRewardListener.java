/*
 * Receives LevelPlay rewarded-video events for one IronSourceRewardedAd and maps them onto its
 * callback and the shared AppClass.canShowAds flag. Changes in availability cancel the load
 * timeout, and unavailability also clears the flag and calls advanceAd. Opening sets the flag, and
 * closing clears it and calls applyThemeSettings. A reward and a show failure both call
 * enableThemeChange.
 */
package ads.reward;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import pvm.hd.video.player.AppClass;

public final class IronSourceRewardListener implements LevelPlayRewardedVideoListener {
    public final IronSourceRewardedAd owner;

    public IronSourceRewardListener(IronSourceRewardedAd ironSourceRewardedAd) {
        this.owner = ironSourceRewardedAd;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
        // Only the timeout is cancelled here; no loaded flag is set, because
        // IronSourceRewardedAd.isAdLoaded queries the SDK itself.
        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdUnavailable() {
        AppClass.canShowAds = false;
        if (owner.callback != null) {
            owner.callback.advanceAd();
        }
        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        AppClass.canShowAds = true; // set while the ad is on screen
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        if (owner.callback != null) {
            owner.callback.enableThemeChange();
        }
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        if (owner.callback != null) {
            owner.callback.enableThemeChange();
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // The flag is cleared even when no callback is set.
        AppClass.canShowAds = false;
        if (owner.callback != null) {
            owner.callback.applyThemeSettings();
        }
    }
}
