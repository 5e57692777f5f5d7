package com.ironsource.mediationsdk.ads.nativead.interfaces;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInterface: only the members that the ad-quality code uses.

public class NativeAdInterface {
}
