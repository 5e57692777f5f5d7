/*
 * Wraps a WebView and is created from the view and a string. It offers listener add and remove,
 * settings, WebView and activity queries, and finish, reload and performAction steps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

class WebViewHandler {
    void addListener(TrackerListener p0) {  }
    static WebViewHandler create(WebView p0, String p1) { return null; }
    void finish() {  }
    SdkConfig.Settings getSettings() { return null; }
    WebView getWebView() { return null; }
    boolean isActive() { return false; }
    void performAction() {  }
    void reload() {  }
    void removeListener(TrackerListener p0) {  }
}
