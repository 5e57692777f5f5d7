package com.tapjoy;

// Stand-in for the Tapjoy SDK type com.tapjoy.TJPlacementData: only the members that the ad-quality code uses.

public class TJPlacementData {
    public String getHttpResponse() { return null; }
    public String getPlacementName() { return null; }
    public String getUrl() { return null; }
}
