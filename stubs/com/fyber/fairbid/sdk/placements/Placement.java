package com.fyber.fairbid.sdk.placements;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.sdk.placements.Placement: only the members that the ad-quality code uses.

public class Placement {
    public com.fyber.fairbid.internal.Constants.AdType getAdType() { return null; }
    public String getName() { return null; }
}
