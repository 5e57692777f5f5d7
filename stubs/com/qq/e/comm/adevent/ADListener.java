package com.qq.e.comm.adevent;

// Stand-in for the Tencent GDT SDK type com.qq.e.comm.adevent.ADListener: only the members that the ad-quality code uses.

public class ADListener {
}
