package com.qq.e.comm.adevent;

// Stand-in for the Tencent GDT SDK type com.qq.e.comm.adevent.ADEvent: only the members that the ad-quality code uses.

public class ADEvent {
}
