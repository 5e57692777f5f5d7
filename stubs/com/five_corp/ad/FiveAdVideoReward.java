package com.five_corp.ad;

// Stand-in for the FiveAd SDK type com.five_corp.ad.FiveAdVideoReward: only the members that the ad-quality code uses.

public class FiveAdVideoReward {
}
