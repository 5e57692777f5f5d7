/*
 * Stand-in for IronSource's Pangle adapter (IronSource mediation cannot be had here) as app.runner2.MultiTask's
 * cases 14-17 run its deferred calls: starting Pangle with its settings, and loading an ad through the Pangle
 * stand-in, which answers with no fill.
 */
package com.ironsource.adapters.pangle;

import android.content.Context;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

public class PangleAdapter {
    public Context context;
    public PAGConfig config;

    /** Starts Pangle for the adapter with the given settings. */
    public static void e(Context context, PAGConfig config, PangleAdapter adapter) {
        adapter.context = context;
        adapter.config = config;
    }

    public static void h(String placementId, PAGInterstitialRequest request, PangleInterstitialAdListener listener) {
        PAGInterstitialAd.loadAd(placementId, request, listener);
    }

    public static void d(String placementId, PAGRewardedRequest request, PangleRewardedVideoAdListener listener) {
        PAGRewardedAd.loadAd(placementId, request, listener);
    }

    public static void i(String placementId, PAGBannerRequest request, PangleBannerAdListener listener) {
        PAGBannerAd.loadAd(placementId, request, listener);
    }
}
