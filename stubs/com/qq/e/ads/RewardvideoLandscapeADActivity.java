package com.qq.e.ads;

// Stand-in for the Tencent GDT SDK type com.qq.e.ads.RewardvideoLandscapeADActivity: only the members that the ad-quality code uses.

public class RewardvideoLandscapeADActivity {
}
