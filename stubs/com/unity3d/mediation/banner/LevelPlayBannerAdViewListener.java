package com.unity3d.mediation.banner;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.mediation.banner.LevelPlayBannerAdViewListener: only the members that the ad-quality code uses.

public class LevelPlayBannerAdViewListener {
}
