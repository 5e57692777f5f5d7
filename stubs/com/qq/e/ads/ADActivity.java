package com.qq.e.ads;

// Stand-in for the Tencent GDT SDK type com.qq.e.ads.ADActivity: only the members that the ad-quality code uses.

public class ADActivity {
}
