package com.ironsource.mediationsdk.ads.nativead.interfaces;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdAdapterInterface: only the members that the ad-quality code uses.

public class NativeAdAdapterInterface {
}
