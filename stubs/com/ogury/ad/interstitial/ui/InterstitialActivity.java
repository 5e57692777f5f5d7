package com.ogury.ad.interstitial.ui;

// Stand-in for the Ogury SDK type com.ogury.ad.interstitial.ui.InterstitialActivity: only the members that the ad-quality code uses.

public class InterstitialActivity {
}
