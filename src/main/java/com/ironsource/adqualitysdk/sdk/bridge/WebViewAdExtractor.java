/*
 * WebViewTracker whose handler for a WebView is whatever WebViewUtils.extract returns for that
 * view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewAdExtractor extends WebViewTracker {

    public WebViewAdExtractor() {
    }

    @Override
    public final Object createHandler(WebView adView) {
        return WebViewUtils.extract(adView);
    }
}
