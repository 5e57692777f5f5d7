package com.ogury.ad;

// Stand-in for the Ogury SDK type com.ogury.ad.OguryInterstitialAd: only the members that the ad-quality code uses.

public class OguryInterstitialAd {
    public void setListener(com.ogury.ad.OguryInterstitialAdListener p0) {  }
}
