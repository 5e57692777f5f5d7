package com.five_corp.ad;

// Stand-in for the FiveAd SDK type com.five_corp.ad.FiveAd: only the members that the ad-quality code uses.

public class FiveAd {
    public static String getSdkSemanticVersion() { return null; }
    public static com.five_corp.ad.FiveAd getSingleton() { return null; }
}
