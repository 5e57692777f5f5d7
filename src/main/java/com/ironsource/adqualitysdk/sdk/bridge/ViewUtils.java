/*
 * One static visibility check on a WebView that answers a boolean.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

class ViewUtils {
    static boolean isVisible(WebView p0) { return false; }
}
