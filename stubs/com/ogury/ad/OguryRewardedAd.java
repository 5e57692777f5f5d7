package com.ogury.ad;

// Stand-in for the Ogury SDK type com.ogury.ad.OguryRewardedAd: only the members that the ad-quality code uses.

public class OguryRewardedAd {
    public void setListener(com.ogury.ad.OguryRewardedAdListener p0) {  }
}
