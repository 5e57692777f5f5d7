package com.fyber.fairbid.ads;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.ads.Rewarded: only the members that the ad-quality code uses.

public class Rewarded {
    public static void setRewardedListener(com.fyber.fairbid.ads.rewarded.RewardedListener p0) {  }
}
