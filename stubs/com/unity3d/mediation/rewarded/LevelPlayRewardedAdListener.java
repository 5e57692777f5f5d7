package com.unity3d.mediation.rewarded;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener: only the members that the ad-quality code uses.

public class LevelPlayRewardedAdListener {
}
