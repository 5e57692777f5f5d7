/* Stand-in for IronSource's Pangle adapter (IronSource mediation cannot be had here): its banner load listener keeps what the load answered. */
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

public class PangleBannerAdListener implements PAGBannerAdLoadListener {
    public PAGBannerAd ad;
    public int errorCode;
    public String errorMessage;

    @Override
    public void onAdLoaded(PAGBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public void onError(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }
}
