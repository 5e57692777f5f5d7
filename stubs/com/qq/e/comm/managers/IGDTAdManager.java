package com.qq.e.comm.managers;

// Stand-in for the Tencent GDT SDK type com.qq.e.comm.managers.IGDTAdManager: only the members that the ad-quality code uses.

public class IGDTAdManager {
}
