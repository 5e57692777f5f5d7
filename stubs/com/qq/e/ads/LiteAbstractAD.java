package com.qq.e.ads;

// Stand-in for the Tencent GDT SDK type com.qq.e.ads.LiteAbstractAD: only the members that the ad-quality code uses.

import java.util.Map;

public class LiteAbstractAD {
    public Map getExtraInfo() { return null; }
}
