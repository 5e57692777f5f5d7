package com.moloco.sdk.publisher;

// Stand-in for the Moloco SDK type com.moloco.sdk.publisher.Banner: only the members that the ad-quality code uses.

public class Banner {
    public com.moloco.sdk.publisher.BannerAdShowListener getAdShowListener() { return null; }
    public void setAdShowListener(com.moloco.sdk.publisher.BannerAdShowListener p0) {  }
}
