/*
 * Wraps an AdMob rewarded ad. The constructor starts MobileAds initialization. loadAd requests an
 * ad and posts a timeout on a fresh Handler, and showAd displays the ad once it is ready. The
 * loaded flag and rewardedAd are public because this class never assigns them; the callback
 * objects it hands itself to must set them. Call setTimeout before loadAd, or timeoutMillis is
 * still 0 and the timeout runnable is posted with no delay.
 */
package ads.reward;

import android.app.Activity;
import android.os.Handler;

import app.ads.AdsInitListener;
import app.ads2.RewardedLoadCallback;
import app.ads2.ShowListener;
import app.ads3.TimeoutRunnable;
import app.ads4.FullScreenAdCallback;
import app.dispatch2.MultiRoleHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdMobRewardedAd implements RewardedAdWrapper {
    public final Activity activity;
    public final String adUnitId;
    public RewardedAd rewardedAd;
    public boolean loaded;
    public MultiRoleHandler callback;
    public Handler handler;
    public int timeoutMillis;

    public AdMobRewardedAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        MobileAds.initialize(activity, new AdsInitListener(1));
    }

    @Override
    public void setTimeout(int millis) {
        timeoutMillis = millis;
    }

    @Override
    public void showAd() {
        // Nothing is shown until another object has set both the flag and the reference, so
        // calling this before a load succeeds does nothing.
        if (loaded && rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 3));
            rewardedAd.show(activity, new ShowListener(this, 1));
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
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adUnitId, adRequest, new RewardedLoadCallback(this, 1));
        handler = new Handler();
        handler.postDelayed(new TimeoutRunnable(this, 20), timeoutMillis);
    }
}
