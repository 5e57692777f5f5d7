package com.ironsource.adqualitysdk.sdk.bridge;

class TraceSink {
    static void d(String p0, String p1) {  }
}
