package com.qq.e.comm.managers.status;

// Stand-in for the Tencent GDT SDK type com.qq.e.comm.managers.status.APPStatus: only the members that the ad-quality code uses.

public class APPStatus {
    public String getAPPID() { return null; }
}
