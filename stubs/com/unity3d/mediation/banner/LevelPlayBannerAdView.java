package com.unity3d.mediation.banner;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.mediation.banner.LevelPlayBannerAdView: only the members that the ad-quality code uses.

public class LevelPlayBannerAdView {
}
