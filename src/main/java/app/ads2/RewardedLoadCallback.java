/*
 * Routes an AdMob rewarded load result to the object it was built for, picked by kind. For kind 1
 * it writes the ad and loaded flag straight into the AdMobRewardedAd's fields. For kinds 2 and 3
 * it tells the wrapper's listener first, then attaches a FullScreenAdCallback and stores the ad in
 * the wrapper's holder. An owner of the wrong type for its kind throws ClassCastException at the
 * cast.
 */
package app.ads2;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.reward.AdMobRewardedAd;
import app.ads4.FullScreenAdCallback;
import bridge.FullScreenBridge;
import bridge.ScarAdListener;
import relay.FullScreenRelay;

/**
 * AdMob rewarded load callbacks; the kind picks the role. 1: the load result of an AdMobRewardedAd:
 * a loaded ad is kept; a failure moves the rewarded waterfall on. Either way the timeout is cancelled. 2 and 3: the
 * load result of a SCAR rewarded wrapper (FullScreenBridge, FullScreenRelay): told to its listener, the ad kept.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Object owner;
    public final int kind;

    public RewardedLoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        switch (kind) {
            case 1: {
                AdMobRewardedAd ad = (AdMobRewardedAd) owner;
                Log.d("MyRewordedAds", "admob onAdLoaded");
                // The ad and flag are set before the timeout is cleared, so a timeout that has
                // already fired cannot see this ad as unloaded once removal happens.
                ad.rewardedAd = rewardedAd;
                ad.loaded = true;
                // removeCallbacksAndMessages(null) empties the whole handler queue, so anything
                // else posted to that handler is dropped as well.
                removeTimeout(ad);
                return;
            }
            case 2: {
                FullScreenBridge wrapper = (FullScreenBridge) owner;
                // The listener hears of the load before the ad is stored in the holder, so showing
                // from inside onAdLoaded would find the holder's previous value.
                wrapper.listener.onAdLoaded();
                // FullScreenAdCallback kind 2 serves the bridge, and kind 5 in the relay case
                // below.
                rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(wrapper, 2));
                wrapper.holder.ad = rewardedAd;
                return;
            }
            case 3: {
                FullScreenRelay wrapper = (FullScreenRelay) owner;
                wrapper.listener.onAdLoaded();
                rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(wrapper, 5));
                wrapper.holder.ad = rewardedAd;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 1: {
                AdMobRewardedAd ad = (AdMobRewardedAd) owner;
                Log.d("MyRewordedAds", "admob onAdFailedToLoad: " + error.getMessage());
                // Clears any ad from an earlier load, so the holder reads as not loaded after a
                // failure.
                ad.rewardedAd = null;
                ad.loaded = false;
                if (ad.callback != null) {
                    // The callback may be unset, and then the failure only clears state and the
                    // timeout.
                    ad.callback.advanceAd();
                }
                removeTimeout(ad);
                return;
            }
            case 2:
            case 3: {
                // Both wrapper types have their own listener field, so the cast follows the kind.
                // No ad is stored on failure.
                ScarAdListener listener = kind == 2 ? ((FullScreenBridge) owner).listener : ((FullScreenRelay) owner).listener;
                listener.onAdFailedToLoad(error.getCode(), error.toString());
                return;
            }
            default:
                return;
        }
    }

    /**
     * Shared by both kind-1 paths. A null handler means no timeout was posted, so there is nothing
     * to cancel.
     */
    private static void removeTimeout(AdMobRewardedAd ad) {
        Handler handler = ad.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
