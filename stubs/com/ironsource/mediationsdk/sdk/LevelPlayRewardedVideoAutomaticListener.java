package com.ironsource.mediationsdk.sdk;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener: only the members that the ad-quality code uses.

public class LevelPlayRewardedVideoAutomaticListener {
}
