package com.tapjoy;

// Stand-in for the Tapjoy SDK type com.tapjoy.TJWebView: only the members that the ad-quality code uses.

public class TJWebView {
}
