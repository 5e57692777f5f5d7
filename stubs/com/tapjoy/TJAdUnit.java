package com.tapjoy;

// Stand-in for the Tapjoy SDK type com.tapjoy.TJAdUnit: only the members that the ad-quality code uses.

public class TJAdUnit {
    public static class TJAdUnitVideoListener {
    }
    public static class TJAdUnitWebViewListener {
    }
}
