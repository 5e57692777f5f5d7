package com.fyber.fairbid.ads;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.ads.Interstitial: only the members that the ad-quality code uses.

public class Interstitial {
    public static void setInterstitialListener(com.fyber.fairbid.ads.interstitial.InterstitialListener p0) {  }
}
