package com.ironsource.mediationsdk.ads.nativead.internal;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.ads.nativead.internal.NativeAdViewHolder: only the members that the ad-quality code uses.

public class NativeAdViewHolder {
}
