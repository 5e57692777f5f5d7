/*
 * Adapts a Facebook Audience Network interstitial to InterstitialAdapter. The constructor
 * initializes the SDK and creates the ad object once. Each loadAd attaches a fresh
 * FacebookInterstitialListener and posts a timeout, which the listener cancels on load or error.
 * Loaded state is read from the SDK's ad object, and show2 shows the ad only when the SDK reports
 * it loaded.
 */
package app.ads4;

import android.app.Activity;
import android.os.Handler;

import com.facebook.ads.AudienceNetworkAds;

import app.ads.callback.AdCallback;
import app.ads3.TimeoutRunnable;
import app.dispatch3.MenuListener;

public final class FacebookInterstitialAdapter implements InterstitialAdapter {
    public final com.facebook.ads.InterstitialAd ad;
    public AdCallback listener;
    public MenuListener failureCallback;
    public Handler timeoutHandler;
    public int timeoutMs;

    public FacebookInterstitialAdapter(Activity activity, String placementId) {
        // Initialization runs on every construction, before the ad object is built.
        AudienceNetworkAds.initialize(activity);
        this.ad = new com.facebook.ads.InterstitialAd(activity, placementId);
    }

    @Override
    public final void setTimeoutMs(int i) {
        this.timeoutMs = i;
    }

    @Override
    public final void show2() {
        com.facebook.ads.InterstitialAd interstitialAd = this.ad;
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public final void setFailureCallback(MenuListener menuListener) {
        this.failureCallback = menuListener;
    }

    @Override
    public final void setListener(AdCallback adCallback) {
        this.listener = adCallback;
    }

    @Override
    public final boolean isAdLoaded() {
        return this.ad.isAdLoaded();
    }

    @Override
    public final void loadAd() {
        com.facebook.ads.InterstitialAd interstitialAd = this.ad;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this)).build());
        Handler handler = new Handler();
        this.timeoutHandler = handler;
        // TimeoutRunnable gets this adapter and kind 3; the delay is timeoutMs, which stays 0
        // unless setTimeoutMs ran first.
        handler.postDelayed(new TimeoutRunnable(this, 3), this.timeoutMs);
    }
}
