package com.tapjoy;

// Stand-in for the Tapjoy SDK type com.tapjoy.TJSplitWebView: only the members that the ad-quality code uses.

public class TJSplitWebView {
    public String getLastUrl() { return null; }
}
