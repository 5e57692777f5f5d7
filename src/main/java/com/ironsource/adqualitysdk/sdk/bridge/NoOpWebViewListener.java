/*
 * Adapts the generic ad callbacks to WebView-specific hooks whose default bodies are empty, so a
 * subclass overrides only the hooks it needs. Each onAd* method casts its second argument to
 * WebView and its last to View and calls one hook. Extra result, request or error arguments pass
 * through as the hook's Object argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class NoOpWebViewListener implements AdEventListener {

    public void onWebPageShown(JSONObject eventData, WebView webView, View adView) {
        /* Do nothing, should be overridden */
    }

    public void onWebPageClicked(JSONObject eventData, WebView webView, View adView) {
        /* Do nothing, should be overridden */
    }

    public void onWebPageClosed(JSONObject eventData, WebView webView, View adView) {
        /* Do nothing, should be overridden */
    }

    public void onWebPageShownWithArg(JSONObject eventData, WebView webView, Object arg, View adView) {
        /* Do nothing, should be overridden */
    }

    public void onWebPageClickedWithArg(JSONObject eventData, WebView webView, Object arg, View adView) {
        /* Do nothing, should be overridden */
    }

    public void onWebPageLoaded(JSONObject eventData, WebView webView, View adView) {
        /* Do nothing, should be overridden */
    }

    public void onWebPageFailed(JSONObject eventData, WebView webView, View adView) {
        /* Do nothing, should be overridden */
    }

    public void onWebPageLoadedWithArg(JSONObject eventData, WebView webView, Object arg, View adView) {
        /* Do nothing, should be overridden */
    }

    /**
     * The casts throw ClassCastException, before any hook runs, when the caller passes something
     * other than a WebView and a View.
     */
    @Override
    public void onAdLoaded(JSONObject eventData, Object webView, Object adView) {
        onWebPageLoaded(eventData, (WebView) webView, (View) adView);
    }

    /**
     * Result events reach onWebPageShownWithArg, request events reach onWebPageLoadedWithArg and
     * error events reach onWebPageClickedWithArg, so a subclass sees these three events only by
     * overriding those hooks.
     */
    @Override
    public void onAdResult(JSONObject eventData, Object webView, Object result, Object adView) {
        onWebPageShownWithArg(eventData, (WebView) webView, result, (View) adView);
    }

    @Override
    public void onAdRequested(JSONObject eventData, Object webView, Object requestUrl, Object adView) {
        onWebPageLoadedWithArg(eventData, (WebView) webView, requestUrl, (View) adView);
    }

    @Override
    public void onAdFailed(JSONObject eventData, Object webView, Object adView) {
        onWebPageFailed(eventData, (WebView) webView, (View) adView);
    }

    @Override
    public void onAdError(JSONObject eventData, Object webView, Object error, Object adView) {
        onWebPageClickedWithArg(eventData, (WebView) webView, error, (View) adView);
    }

    @Override
    public void onAdShown(JSONObject eventData, Object webView, Object adView) {
        onWebPageShown(eventData, (WebView) webView, (View) adView);
    }

    @Override
    public void onAdClicked(JSONObject eventData, Object webView, Object adView) {
        onWebPageClicked(eventData, (WebView) webView, (View) adView);
    }

    @Override
    public void onAdClosed(JSONObject eventData, Object webView, Object adView) {
       onWebPageClosed(eventData, (WebView) webView, (View) adView);
    }
}
