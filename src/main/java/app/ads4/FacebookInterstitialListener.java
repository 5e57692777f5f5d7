/*
 * Forwards Audience Network interstitial events to its FacebookInterstitialAdapter. A load or an
 * error cancels the adapter's pending timeout. An error also clears AppClass.canShowAds and asks
 * failureCallback for the next ad. Display sets canShowAds to true, and dismissal sets it back to
 * false before calling the adapter's listener. Clicks and impressions are ignored.
 */
package app.ads4;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.dispatch3.MenuListener;
import pvm.hd.video.player.AppClass;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final FacebookInterstitialAdapter owner;

    public FacebookInterstitialListener(FacebookInterstitialAdapter facebookInterstitialAdapter) {
        this.owner = facebookInterstitialAdapter;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Handler handler = this.owner.timeoutHandler;
        if (handler != null) {
            // Passing null removes every pending post on this handler, including the timeout
            // runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        FacebookInterstitialAdapter facebookInterstitialAdapter = this.owner;
        facebookInterstitialAdapter.getClass();
        AppClass.canShowAds = false;
        MenuListener menuListener = facebookInterstitialAdapter.failureCallback;
        if (menuListener != null) {
            menuListener.showNextAd();
        }
        Handler handler = facebookInterstitialAdapter.timeoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        AppClass.canShowAds = false;
        // listener is not null-checked, so setListener must have run before an ad can be
        // dismissed.
        this.owner.listener.onFinishRequested();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        AppClass.canShowAds = true;
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
