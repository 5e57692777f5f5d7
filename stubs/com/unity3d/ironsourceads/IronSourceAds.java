package com.unity3d.ironsourceads;

// Stand-in for the IronSource / LevelPlay SDK type com.unity3d.ironsourceads.IronSourceAds: only the members that the ad-quality code uses.

public class IronSourceAds {
    public enum AdFormat {
        ;
    }
}
