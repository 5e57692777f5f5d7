package com.ironsource.mediationsdk.utils;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.utils.IronSourceUtils: only the members that the ad-quality code uses.

public class IronSourceUtils {
    public static String getSDKVersion() { return null; }
}
