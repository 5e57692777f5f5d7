package com.fyber.fairbid.ads.rewarded;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.ads.rewarded.RewardedListener: only the members that the ad-quality code uses.

public class RewardedListener {
}
