package com.ogury.sdk;

// Stand-in for the Ogury SDK type com.ogury.sdk.Ogury: only the members that the ad-quality code uses.

public class Ogury {
    public static String getSdkVersion() { return null; }
}
