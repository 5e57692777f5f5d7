package com.qq.e.comm.constants;

// Stand-in for the Tencent GDT SDK type com.qq.e.comm.constants.LoadAdParams: only the members that the ad-quality code uses.

public class LoadAdParams {
}
