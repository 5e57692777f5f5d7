package com.fyber.inneractive.sdk.c;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.c.f_2: only the members that the ad-quality code uses.

public class f_2 {
    public boolean isFullscreenAd() { return false; }
    public String getClickThroughUrl() { return null; }
    public boolean isVideoAd() { return false; }
}
