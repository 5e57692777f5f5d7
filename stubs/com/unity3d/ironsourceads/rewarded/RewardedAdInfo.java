package com.unity3d.ironsourceads.rewarded;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.ironsourceads.rewarded.RewardedAdInfo: only the members that the ad-quality code uses.

public class RewardedAdInfo {
}
