package com.qq.e.comm.pi;

// Stand-in for the Tencent GDT SDK type com.qq.e.comm.pi.ACTD: only the members that the ad-quality code uses.

public class ACTD {
}
