package com.five_corp.ad;

// Stand-in for the FiveAd SDK type com.five_corp.ad.FiveAdCustomLayout: only the members that the ad-quality code uses.

public class FiveAdCustomLayout {
    public String getAdvertiserName() { return null; }
}
