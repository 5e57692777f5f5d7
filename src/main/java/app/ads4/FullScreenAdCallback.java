/*
 * Routes Google Mobile Ads full-screen events to one of six owner kinds chosen by type: 0 an
 * InterstitialLoadCallback owned by an AdmobInterstitialAdapter, 1 InterstitialBridge, 2
 * FullScreenBridge, 3 AdMobRewardedAd, 4 InterstitialRelay, 5 FullScreenRelay. For 1, 2, 4 and 5,
 * each event goes to the owner's listener after the superclass call. For 0 and 3 the callback
 * manages state itself. Showing sets AppClass.canShowAds to true, while dismissal or a show
 * failure sets it to false and drops the stored ad. Other type values fall to default branches,
 * which differ per method.
 */
package app.ads4;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.reward.AdMobRewardedAd;
import app.dispatch2.MultiRoleHandler;
import app.dispatch3.MenuListener;
import bridge.FullScreenBridge;
import bridge.InterstitialBridge;
import pvm.hd.video.player.AppClass;
import relay.FullScreenRelay;
import relay.InterstitialRelay;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Each branch casts owner according to type, so a mismatched pair throws ClassCastException at
     * the first event.
     */
    public final int type;
    /**
     * For type 0 this is the load callback, not the adapter; the adapter is reached through that
     * callback's owner field.
     */
    public final Object owner;

    public FullScreenAdCallback(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    /**
     * Types 0 and 3 have no case here and, like unknown values, only reach the superclass call.
     */
    @Override
    public void onAdClicked() {
        switch (this.type) {
            case 1:
                super.onAdClicked();
                ((InterstitialBridge) this.owner).listener.onAdClicked();
                break;
            case 2:
                super.onAdClicked();
                ((FullScreenBridge) this.owner).listener.onAdClicked();
                break;
            case 4:
                super.onAdClicked();
                ((InterstitialRelay) this.owner).listener.onAdClicked();
                break;
            case 5:
                super.onAdClicked();
                ((FullScreenRelay) this.owner).listener.onAdClicked();
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                // loadedAd is cleared before the listener runs, so a later show2 finds no stored
                // ad.
                AppClass.canShowAds = false;
                AdmobInterstitialAdapter admobInterstitialAdapter = (AdmobInterstitialAdapter) ((InterstitialLoadCallback) this.owner).owner;
                admobInterstitialAdapter.loadedAd = null;
                admobInterstitialAdapter.listener.onFinishRequested();
                admobInterstitialAdapter.getClass();
                Log.d("MyInterAds", "Admob ad was dismissed.");
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((InterstitialBridge) this.owner).listener.onAdClosed();
                break;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((FullScreenBridge) this.owner).listener.onAdClosed();
                break;
            // Rewarded dismissal clears the stored rewardedAd and, when a callback is set, calls
            // applyThemeSettings on it.
            case 3:
                AppClass.canShowAds = false;
                AdMobRewardedAd adMobRewardedAd = (AdMobRewardedAd) this.owner;
                adMobRewardedAd.rewardedAd = null;
                MultiRoleHandler multiRoleHandler = adMobRewardedAd.callback;
                if (multiRoleHandler != null) {
                    multiRoleHandler.applyThemeSettings();
                }
                Log.d("MyRewordedAds", "onAdDismissedFullScreenContent");
                break;
            case 4:
                super.onAdDismissedFullScreenContent();
                ((InterstitialRelay) this.owner).listener.onAdClosed();
                break;
            // Reached by type 5 and by any value outside 0 to 4, and each of these is cast as a
            // FullScreenRelay owner.
            default:
                super.onAdDismissedFullScreenContent();
                ((FullScreenRelay) this.owner).listener.onAdClosed();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                // For type 0, a failed show leaves no ad on screen (canShowAds false) and asks
                // failureCallback for the next ad.
                AppClass.canShowAds = false;
                AdmobInterstitialAdapter admobInterstitialAdapter = (AdmobInterstitialAdapter) ((InterstitialLoadCallback) this.owner).owner;
                admobInterstitialAdapter.loadedAd = null;
                MenuListener menuListener = admobInterstitialAdapter.failureCallback;
                if (menuListener != null) {
                    menuListener.showNextAd();
                }
                admobInterstitialAdapter.getClass();
                Log.d("MyInterAds", "admob ad failed to show.");
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialBridge) this.owner).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullScreenBridge) this.owner).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            // Unlike dismissal, a rewarded show failure calls enableThemeChange rather than
            // applyThemeSettings on the callback.
            case 3:
                AdMobRewardedAd adMobRewardedAd = (AdMobRewardedAd) this.owner;
                adMobRewardedAd.getClass();
                Log.d("MyRewordedAds", "onAdFailedToShowFullScreenContent");
                AppClass.canShowAds = false;
                adMobRewardedAd.rewardedAd = null;
                MultiRoleHandler multiRoleHandler = adMobRewardedAd.callback;
                if (multiRoleHandler != null) {
                    multiRoleHandler.enableThemeChange();
                }
                break;
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialRelay) this.owner).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullScreenRelay) this.owner).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
        }
    }

    /**
     * Mirrors onAdClicked: types 0, 3 and unknown values only call the superclass.
     */
    @Override
    public void onAdImpression() {
        switch (this.type) {
            case 1:
                super.onAdImpression();
                ((InterstitialBridge) this.owner).listener.onAdImpression();
                break;
            case 2:
                super.onAdImpression();
                ((FullScreenBridge) this.owner).listener.onAdImpression();
                break;
            case 4:
                super.onAdImpression();
                ((InterstitialRelay) this.owner).listener.onAdImpression();
                break;
            case 5:
                super.onAdImpression();
                ((FullScreenRelay) this.owner).listener.onAdImpression();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            // Types 0 and 3 raise canShowAds while their ad is on screen; dismissal and show
            // failure lower it again.
            case 0:
                AppClass.canShowAds = true;
                ((AdmobInterstitialAdapter) ((InterstitialLoadCallback) this.owner).owner).getClass();
                Log.d("MyInterAds", "admob ad was shown.");
                break;
            case 1:
                super.onAdShowedFullScreenContent();
                ((InterstitialBridge) this.owner).listener.onAdOpened();
                break;
            case 2:
                super.onAdShowedFullScreenContent();
                ((FullScreenBridge) this.owner).listener.onAdOpened();
                break;
            case 3:
                ((AdMobRewardedAd) this.owner).getClass();
                Log.d("MyRewordedAds", "onAdShowedFullScreenContent");
                AppClass.canShowAds = true;
                break;
            case 4:
                super.onAdShowedFullScreenContent();
                ((InterstitialRelay) this.owner).listener.onAdOpened();
                break;
            default:
                super.onAdShowedFullScreenContent();
                ((FullScreenRelay) this.owner).listener.onAdOpened();
                break;
        }
    }
}
