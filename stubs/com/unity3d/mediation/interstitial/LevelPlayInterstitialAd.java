package com.unity3d.mediation.interstitial;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.mediation.interstitial.LevelPlayInterstitialAd: only the members that the ad-quality code uses.

public class LevelPlayInterstitialAd {
}
