package com.unity3d.ironsourceads.interstitial;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.ironsourceads.interstitial.InterstitialAdListener: only the members that the ad-quality code uses.

public class InterstitialAdListener {
}
