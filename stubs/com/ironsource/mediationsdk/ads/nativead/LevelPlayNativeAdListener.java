package com.ironsource.mediationsdk.ads.nativead;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener: only the members that the ad-quality code uses.

public class LevelPlayNativeAdListener {
}
