/*
 * Wraps a Unity Ads rewarded placement. The constructor starts SDK initialization, and
 * UnityInitListener later sets initialized. loadAd requests an ad only after that and posts a
 * timeout. showAd shows the ad once UnityLoadListener has set loaded, and UnityShowListener
 * reports playback through the same callback field.
 */
package ads.reward;

import android.app.Activity;
import android.os.Handler;

import app.ads3.TimeoutRunnable;
import app.dispatch2.MultiRoleHandler;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import pvm.hd.video.player.AppClass;

public final class UnityRewardedAd implements RewardedAdWrapper {
    public final Activity activity;
    public final String placementId;
    public boolean loaded = false;
    public boolean initialized = false;
    public MultiRoleHandler callback;
    public Handler handler;
    public int timeoutMillis;

    public UnityRewardedAd(Activity activity, String gameId, boolean testMode, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
        UnityAds.initialize(activity, gameId, testMode, new UnityInitListener(this));
    }

    @Override
    public void setTimeout(int millis) {
        timeoutMillis = millis;
    }

    @Override
    public void showAd() {
        if (loaded) {
            UnityAds.show(activity, placementId, new UnityAdsShowOptions(), new UnityShowListener(this));
        }
    }

    @Override
    public void setCallback(MultiRoleHandler callback) {
        this.callback = callback;
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void loadAd() {
        // Before initialization completes, no load is attempted and no timeout is posted. The
        // failure path runs at once, clearing canShowAds and calling advanceAd.
        if (initialized) {
            UnityAds.load(placementId, new UnityLoadListener(this));

            handler = new Handler();
            handler.postDelayed(new TimeoutRunnable(this, 25), timeoutMillis);
        } else {
            AppClass.canShowAds = false;
            if (callback != null)
                callback.advanceAd();
        }
    }
}
