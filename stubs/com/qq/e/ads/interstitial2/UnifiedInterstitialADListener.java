package com.qq.e.ads.interstitial2;

// Stand-in for the Tencent GDT SDK type com.qq.e.ads.interstitial2.UnifiedInterstitialADListener: only the members that the ad-quality code uses.

public class UnifiedInterstitialADListener {
}
