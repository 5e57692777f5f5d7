package com.fyber.fairbid.ads;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.ads.PlacementType: only the members that the ad-quality code uses.

public enum PlacementType {
    ;
}
