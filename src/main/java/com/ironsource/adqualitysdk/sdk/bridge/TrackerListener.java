/*
 * WebView callbacks for events, loading, page loads with a flag, and URL commands, each with an
 * empty default body that subclasses may override.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

class TrackerListener {
    public void onEvent(WebView p0, String p1) {  }
    public void onLoaded(WebView p0) {  }
    public void onPageLoad(WebView p0, String p1, boolean p2) {  }
    public void onUrlCommand(WebView p0, String p1, String p2) {  }
}
