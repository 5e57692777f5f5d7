package com.ironsource.adqualitysdk.sdk.bridge;

class DeviceInfo2 {
    static Long getCurrentTime() { return null; }
    static Object getDeviceId() { return null; }
    static Long getElapsed() { return null; }
    static Long getUptime() { return null; }
}
