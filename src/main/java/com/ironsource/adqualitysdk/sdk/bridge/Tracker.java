/*
 * Built from a string and a flag; refreshes against a WebView; its static track takes a
 * ConfigEntry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

class Tracker {
    Tracker(String p0, boolean p1) {}
    void refresh(WebView p0) {  }
    static void track(ConfigEntry p0) {  }
}
