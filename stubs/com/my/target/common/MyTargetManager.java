package com.my.target.common;

// Stand-in for the myTarget SDK type com.my.target.common.MyTargetManager: only the members that the ad-quality code uses.

public class MyTargetManager {
}
