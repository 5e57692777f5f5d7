package com.qq.e.ads.banner2;

// Stand-in for the Tencent GDT SDK type com.qq.e.ads.banner2.UnifiedBannerView: only the members that the ad-quality code uses.

public class UnifiedBannerView {
}
