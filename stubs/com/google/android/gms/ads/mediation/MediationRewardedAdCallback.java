/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members the code calls. */
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();
}
