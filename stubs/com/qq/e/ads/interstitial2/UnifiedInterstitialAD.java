package com.qq.e.ads.interstitial2;

// Stand-in for the Tencent GDT SDK type com.qq.e.ads.interstitial2.UnifiedInterstitialAD: only the members that the ad-quality code uses.

import java.util.Map;

public class UnifiedInterstitialAD {
    public Map getExt() { return null; }
}
