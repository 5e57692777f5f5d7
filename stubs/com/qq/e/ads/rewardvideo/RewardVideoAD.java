package com.qq.e.ads.rewardvideo;

// Stand-in for the Tencent GDT SDK type com.qq.e.ads.rewardvideo.RewardVideoAD: only the members that the ad-quality code uses.

import java.util.Map;

public class RewardVideoAD {
    public Map getExts() { return null; }
    public Integer getRewardAdType() { return null; }
    public static class ADListenerAdapter {
    }
}
