package ads.reward;

import com.vungle.ads.A0_2;
import com.vungle.ads.D_2;
import com.vungle.ads.K0_2;

import pvm.hd.video.player.AppClass;

/**
 * Serves PangleRewardedAd when adType is 0, and updates the owner's loaded, ad and handler fields.
 */
public final class VungleRewardListener implements A0_2 {
    public final PangleRewardedAd owner;

    public VungleRewardListener(PangleRewardedAd pangleRewardedAd) {
        this.owner = pangleRewardedAd;
    }

    @Override
    public void onAdLoaded(D_2 baseAd) {
        owner.loaded = true;

        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdStart(D_2 baseAd) {
        AppClass.canShowAds = true; // set while the ad is on screen
    }

    @Override
    public void onAdImpression(D_2 baseAd) {
    }

    @Override
    public void onAdEnd(D_2 baseAd) {
        AppClass.canShowAds = false;
        // Clearing ad makes showAd's null check refuse a replay until loadAd builds a new one.
        owner.ad = null;
        if (owner.callback != null) {
            owner.callback.applyThemeSettings();
        }
    }

    @Override
    public void onAdClicked(D_2 baseAd) {
    }

    @Override
    public void onAdLeftApplication(D_2 baseAd) {
    }


    @Override
    public void onAdRewarded(D_2 baseAd) {
        if (owner.callback != null) {
            owner.callback.enableThemeChange();
        }
    }

    @Override
    public void onAdFailedToLoad(D_2 basePlacement, K0_2 adError) {
        // ad and loaded are both reset, so neither showAd nor isAdLoaded acts on the failed ad.
        owner.ad = null;
        owner.loaded = false;
        if (owner.callback != null) {
            owner.callback.advanceAd();
        }
        if (owner.handler != null) owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdFailedToPlay(D_2 baseAd, K0_2 adError) {
        AppClass.canShowAds = false;
        // A play failure calls enableThemeChange, as onAdRewarded does, but does not call
        // applyThemeSettings.
        owner.ad = null;
        if (owner.callback != null) {
            owner.callback.enableThemeChange();
        }
    }
}
