package com.qq.e.ads.rewardvideo;

// Stand-in for the Tencent GDT SDK type com.qq.e.ads.rewardvideo.RewardVideoADListener: only the members that the ad-quality code uses.

public class RewardVideoADListener {
}
