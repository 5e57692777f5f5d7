/*
 * One static helper that extracts an Object from a WebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

class WebViewUtils {
    static Object extract(WebView p0) { return null; }
}
