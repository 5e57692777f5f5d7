/*
 * Static wrappers over three clocks: wall time, time since boot including deep sleep, and uptime
 * excluding deep sleep.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

import java.util.UUID;

/** The device's clocks, and an id for this installation's run. */
final class DeviceInfo2 {
    /**
     * Generated once at class initialization, so it is new on each process start and the same for
     * every call after.
     */
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    private DeviceInfo2() {
    }

    static Long getCurrentTime() {
        return System.currentTimeMillis();
    }

    static Long getElapsed() {
        return SystemClock.elapsedRealtime();
    }

    static Long getUptime() {
        return SystemClock.uptimeMillis();
    }

    static String getDeviceId() {
        return DEVICE_ID;
    }
}
