package com.ironsource.mediationsdk.ads.nativead;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.ads.nativead.NativeAdLayout: only the members that the ad-quality code uses.

public class NativeAdLayout {
}
