package com.ogury.ad;

// Stand-in for the Ogury SDK type com.ogury.ad.OguryRewardedAdListener: only the members that the ad-quality code uses.

public class OguryRewardedAdListener {
}
