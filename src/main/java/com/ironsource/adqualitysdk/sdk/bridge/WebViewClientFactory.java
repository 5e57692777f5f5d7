/*
 * Two static factories that build a WebChromeClient and a WebViewClient for a given WebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientFactory {
    static WebChromeClient createWebChromeClient(WebView p0) { return null; }
    static WebViewClient createWebViewClient(WebView p0) { return null; }
}
