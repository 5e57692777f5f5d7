/*
 * Handles Vungle rewarded-ad events for a PangleRewardedAd of type 0, writing loaded and ad back
 * into it and forwarding to its callback. Load results cancel the pending timeout, and a start
 * sets AppClass.canShowAds. The end of an ad clears the flag, drops the ad and calls
 * applyThemeSettings, and a reward calls enableThemeChange.
 */
package ads.reward;

import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;

import pvm.hd.video.player.AppClass;

public final class VungleRewardListener implements RewardedAdListener {
    public final PangleRewardedAd owner;

    public VungleRewardListener(PangleRewardedAd pangleRewardedAd) {
        this.owner = pangleRewardedAd;
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        owner.loaded = true;

        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
        AppClass.canShowAds = true; // set while the ad is on screen
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {
        AppClass.canShowAds = false;
        // Dropping the reference makes the wrapper's showAd skip until loadAd builds a new ad;
        // loaded is left true.
        owner.ad = null;
        if (owner.callback != null) {
            owner.callback.applyThemeSettings();
        }
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
    }


    @Override
    public void onAdRewarded(BaseAd baseAd) {
        if (owner.callback != null) {
            owner.callback.enableThemeChange();
        }
    }

    @Override
    public void onAdFailedToLoad(BaseAd basePlacement, VungleError adError) {
        // A failed load drops the ad, clears loaded and calls advanceAd before the timeout is
        // cancelled.
        owner.ad = null;
        owner.loaded = false;
        if (owner.callback != null) {
            owner.callback.advanceAd();
        }
        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
        AppClass.canShowAds = false;
        owner.ad = null;
        if (owner.callback != null) {
            owner.callback.enableThemeChange();
        }
    }
}
