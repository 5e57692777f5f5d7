package com.fyber.fairbid.ads.interstitial;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.ads.interstitial.InterstitialListener: only the members that the ad-quality code uses.

public class InterstitialListener {
}
