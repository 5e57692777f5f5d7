package com.qq.e.ads;

// Stand-in for the Tencent GDT SDK type com.qq.e.ads.PortraitADActivity: only the members that the ad-quality code uses.

public class PortraitADActivity {
}
