package com.tapjoy;

// Stand-in for the Tapjoy SDK type com.tapjoy.Tapjoy: only the members that the ad-quality code uses.

public class Tapjoy {
    public static String getVersion() { return null; }
}
