/* Stand-in for IronSource's Pangle adapter (IronSource mediation cannot be had here): its reward load listener keeps what the load answered. */
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

public class PangleRewardedVideoAdListener implements PAGRewardedAdLoadListener {
    public PAGRewardedAd ad;
    public int errorCode;
    public String errorMessage;

    @Override
    public void onAdLoaded(PAGRewardedAd ad) {
        this.ad = ad;
    }

    @Override
    public void onError(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }
}
