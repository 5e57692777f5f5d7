package com.ironsource.mediationsdk.ads.nativead.internal;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.ads.nativead.internal.InternalNativeAdListener: only the members that the ad-quality code uses.

public class InternalNativeAdListener {
}
