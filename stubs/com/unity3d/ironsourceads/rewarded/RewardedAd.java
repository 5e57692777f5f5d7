package com.unity3d.ironsourceads.rewarded;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.ironsourceads.rewarded.RewardedAd: only the members that the ad-quality code uses.

public class RewardedAd {
}
