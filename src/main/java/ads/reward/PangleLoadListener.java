/*
 * Handles Pangle rewarded-ad load results for one of two owner types, chosen by kind. With kind 0
 * the owner is a PangleRewardedAd. Success stores the ad, sets loaded and cancels the timeout;
 * failure clears loaded, calls advanceAd and cancels the timeout. With any other kind the owner is
 * a NativeMediationAdapter whose holder is a MediationAdHolder. Success passes that holder to
 * loadCallback.onSuccess and keeps the returned callback and the ad; failure logs an AdError and
 * passes it to loadCallback.onFailure.
 */
package ads.reward;

import android.util.Log;

import errors.AdErrorFactory;
import mediation.MediationAdHolder;
import mediation.NativeMediationAdapter;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

public final class PangleLoadListener implements PAGRewardedAdLoadListener {
    /**
     * Selects the owner type that the casts assume; an owner of another type fails with
     * ClassCastException at the first callback.
     */
    public final int kind;
    public final Object owner;

    public PangleLoadListener(Object object, int i) {
        this.kind = i;
        this.owner = object;
    }

    @Override
    public void onAdLoaded(PAGRewardedAd adObject) {
        switch (this.kind) {
            case 0:
                PAGRewardedAd pagRewardedAd = (PAGRewardedAd) adObject;
                PangleRewardedAd rewardedAd = (PangleRewardedAd) this.owner;
                rewardedAd.ad = pagRewardedAd;
                rewardedAd.loaded = true;
                if (rewardedAd.handler != null) rewardedAd.handler.removeCallbacksAndMessages(null);
                break;
            default:
                PAGRewardedAd rewardedAd2 = (PAGRewardedAd) adObject;
                // The holder is passed to onSuccess before rewardedAd is assigned, so code run
                // inside onSuccess sees the holder without the ad.
                NativeMediationAdapter mediationAdapter = (NativeMediationAdapter) this.owner;
                ((MediationAdHolder) (mediationAdapter.holder)).rewardedCallback =
                        ((MediationAdHolder) (mediationAdapter.holder)).loadCallback.onSuccess(((MediationAdHolder) (mediationAdapter.holder)));
                ((MediationAdHolder) (mediationAdapter.holder)).rewardedAd = rewardedAd2;
        }
    }

    @Override
    public void onError(int code, String message) {
        switch (this.kind) {
            case 0:
                PangleRewardedAd rewardedAd = (PangleRewardedAd) this.owner;
                rewardedAd.loaded = false;
                if (rewardedAd.callback != null) rewardedAd.callback.advanceAd();
                if (rewardedAd.handler != null) rewardedAd.handler.removeCallbacksAndMessages(null);
                break;
            default:
                AdError adError = AdErrorFactory.createAdError(code, message);
                Log.w(PangleMediationAdapter.TAG, adError.toString());
                NativeMediationAdapter mediationAdapter = (NativeMediationAdapter) this.owner;
                ((MediationAdHolder) (mediationAdapter.holder)).loadCallback.onFailure(adError);
        }
    }
}
