package com.qq.e.comm.managers.status;

// Stand-in for the Tencent GDT SDK type com.qq.e.comm.managers.status.SDKStatus: only the members that the ad-quality code uses.

public class SDKStatus {
    public static String getIntegrationSDKVersion() { return null; }
}
