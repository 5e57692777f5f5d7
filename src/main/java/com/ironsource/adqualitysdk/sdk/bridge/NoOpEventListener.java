/*
 * Accepts every ad callback and does nothing with the JSON, view or ad it receives.
 * DelegatingEventListener holds one as its fallback, so events sent before a delegate is set, or
 * after it is set to null, are dropped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NoOpEventListener implements AdEventListener {

    /**
     * The class keeps no state, so any instance behaves like any other.
     */
    public NoOpEventListener() {
    }

    @Override
    public final void onAdShown(JSONObject eventData, Object adView, Object ad) {
        /* ignore */
    }

    @Override
    public final void onAdClicked(JSONObject eventData, Object adView, Object ad) {
        /* ignore */
    }

    @Override
    public final void onAdClosed(JSONObject eventData, Object adView, Object ad) {
        /* ignore */
    }

    @Override
    public final void onAdResult(JSONObject eventData, Object adView, Object result, Object ad) {
        /* ignore */
    }

    @Override
    public final void onAdLoaded(JSONObject eventData, Object adView, Object ad) {
        /* ignore */
    }

    @Override
    public final void onAdFailed(JSONObject eventData, Object adView, Object ad) {
        /* ignore */
    }

    @Override
    public final void onAdRequested(JSONObject eventData, Object adView, Object requestUrl, Object ad) {
        /* ignore */
    }

    @Override
    public final void onAdError(JSONObject eventData, Object adView, Object error, Object ad) {
        /* ignore */
    }
}
