/*
 * Wraps an Audience Network RewardedVideoAd. loadAd starts a load with a FacebookRewardListener
 * and posts a timeout, and showAd plays the ad. isAdLoaded asks the SDK rather than a local flag.
 * Call setCallback and setTimeout before loadAd, so that listener events reach a callback and the
 * timeout has a delay.
 */
package ads.reward;

import android.app.Activity;
import android.os.Handler;

import app.ads3.TimeoutRunnable;
import app.dispatch2.MultiRoleHandler;

import com.facebook.ads.RewardedVideoAd;

import pvm.hd.video.player.AppClass;

public final class FacebookRewardedAd implements RewardedAdWrapper {
    public final RewardedVideoAd ad;
    public MultiRoleHandler callback;
    public Handler handler;
    public int timeoutMillis;

    public FacebookRewardedAd(Activity activity, String placementId) {
        ad = new RewardedVideoAd(activity, placementId);
    }

    @Override
    public void setTimeout(int millis) {
        timeoutMillis = millis;
    }

    @Override
    public void showAd() {
        AppClass.canShowAds = true; // set while the ad is on screen
        ad.show();
    }

    @Override
    public void setCallback(MultiRoleHandler callback) {
        this.callback = callback;
    }

    @Override
    public boolean isAdLoaded() {
        return ad.isAdLoaded();
    }

    @Override
    public void loadAd() {
        // The listener is built into each load config, so every load gets a new listener bound to
        // this wrapper.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookRewardListener(this)).build());
        handler = new Handler();
        handler.postDelayed(new TimeoutRunnable(this, 21), timeoutMillis);
    }
}
