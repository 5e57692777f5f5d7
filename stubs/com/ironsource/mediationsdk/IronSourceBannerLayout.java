package com.ironsource.mediationsdk;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.IronSourceBannerLayout: only the members that the ad-quality code uses.

public class IronSourceBannerLayout {
    public String getPlacementName() { return null; }
}
