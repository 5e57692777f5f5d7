package com.unity3d.ironsourceads.banner;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.ironsourceads.banner.BannerAdRequest: only the members that the ad-quality code uses.

public class BannerAdRequest {
}
