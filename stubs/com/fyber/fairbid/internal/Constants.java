package com.fyber.fairbid.internal;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.internal.Constants: only the members that the ad-quality code uses.

public class Constants {
    public enum AdType {
        BANNER, INTERSTITIAL, REWARDED, UNKNOWN;
        public com.fyber.fairbid.ads.PlacementType getPlacementType() { return null; }
    }
}
