/*
 * Wraps the static IronSource rewarded-video API for one placement name. loadAd triggers a load,
 * registers a new IronSourceRewardListener bound to this wrapper and posts a timeout. showAd shows
 * that placement, and isAdLoaded asks the SDK whether a video is available.
 */
package ads.reward;

import android.os.Handler;

import app.ads3.TimeoutRunnable;
import app.dispatch2.MultiRoleHandler;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceRewardedAd implements RewardedAdWrapper {
    public final String placement;
    public MultiRoleHandler callback;
    public Handler handler;
    public int timeoutMillis;

    public IronSourceRewardedAd(String placementName) {
        this.placement = placementName;
    }

    @Override
    public void setTimeout(int millis) {
        timeoutMillis = millis;
    }

    @Override
    public void showAd() {
        // Only showing uses the placement name; loadRewardedVideo is called without one.
        IronSource.showRewardedVideo(placement);
    }

    @Override
    public void setCallback(MultiRoleHandler callback) {
        this.callback = callback;
    }

    @Override
    public boolean isAdLoaded() {
        return IronSource.isRewardedVideoAvailable();
    }

    @Override
    public void loadAd() {
        IronSource.loadRewardedVideo();
        IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(this));
        handler = new Handler();
        handler.postDelayed(new TimeoutRunnable(this, 22), timeoutMillis);
    }
}
