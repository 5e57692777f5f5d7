/*
 * Receives Audience Network rewarded-video events for one FacebookRewardedAd and reads its
 * callback and handler fields directly. Load outcomes cancel the pending timeout. Completion calls
 * enableThemeChange, and closing clears AppClass.canShowAds before applyThemeSettings.
 */
package ads.reward;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import pvm.hd.video.player.AppClass;

public final class FacebookRewardListener implements RewardedVideoAdListener {
    public final FacebookRewardedAd owner;

    public FacebookRewardListener(FacebookRewardedAd facebookRewardedAd) {
        this.owner = facebookRewardedAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load error calls advanceAd and then clears the handler's queue, so the timeout does
        // not also fire.
        if (owner.callback != null)
            owner.callback.advanceAd();
        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onRewardedVideoCompleted() {
        if (owner.callback != null)
            owner.callback.enableThemeChange();
    }

    @Override
    public void onRewardedVideoClosed() {
        AppClass.canShowAds = false;
        if (owner.callback != null)
            owner.callback.applyThemeSettings();
    }
}
