/* Stand-in for IronSource's Pangle adapter (IronSource mediation cannot be had here): its interstitial load listener keeps what the load answered. */
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

public class PangleInterstitialAdListener implements PAGInterstitialAdLoadListener {
    public PAGInterstitialAd ad;
    public int errorCode;
    public String errorMessage;

    @Override
    public void onAdLoaded(PAGInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onError(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }
}
