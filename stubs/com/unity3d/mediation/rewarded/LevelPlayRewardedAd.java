package com.unity3d.mediation.rewarded;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.mediation.rewarded.LevelPlayRewardedAd: only the members that the ad-quality code uses.

public class LevelPlayRewardedAd {
}
