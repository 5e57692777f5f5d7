package com.qq.e.comm.managers;

// Stand-in for the Tencent GDT SDK type com.qq.e.comm.managers.GDTAdSdk: only the members that the ad-quality code uses.

public class GDTAdSdk {
    public static com.qq.e.comm.managers.IGDTAdManager getGDTAdManger() { return null; }
}
