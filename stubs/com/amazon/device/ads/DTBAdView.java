package com.amazon.device.ads;

// Stand-in for the Amazon APS SDK type com.amazon.device.ads.DTBAdView: only the members that the ad-quality code uses.

public class DTBAdView {
}
