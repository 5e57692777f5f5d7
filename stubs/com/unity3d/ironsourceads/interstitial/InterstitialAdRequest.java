package com.unity3d.ironsourceads.interstitial;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.ironsourceads.interstitial.InterstitialAdRequest: only the members that the ad-quality code uses.

public class InterstitialAdRequest {
}
