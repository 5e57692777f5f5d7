package com.unity3d.ironsourceads.rewarded;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.ironsourceads.rewarded.RewardedAdListener: only the members that the ad-quality code uses.

public class RewardedAdListener {
}
