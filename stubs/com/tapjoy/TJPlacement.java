package com.tapjoy;

// Stand-in for the Tapjoy SDK type com.tapjoy.TJPlacement: only the members that the ad-quality code uses.

public class TJPlacement {
    public com.tapjoy.TJPlacementListener getListener() { return null; }
    public String getName() { return null; }
    public com.tapjoy.TJPlacementVideoListener getVideoListener() { return null; }
    public void setVideoListener(com.tapjoy.TJPlacementVideoListener p0) {  }
}
