package com.unity3d.mediation;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.mediation.LevelPlayAdInfo: only the members that the ad-quality code uses.

public class LevelPlayAdInfo {
}
