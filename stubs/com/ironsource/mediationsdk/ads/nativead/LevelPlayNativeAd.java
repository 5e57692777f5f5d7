package com.ironsource.mediationsdk.ads.nativead;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd: only the members that the ad-quality code uses.

public class LevelPlayNativeAd {
    public void setListener(com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener p0) {  }
}
