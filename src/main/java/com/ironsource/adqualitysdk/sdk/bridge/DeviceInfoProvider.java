/*
 * An instance getter for DeviceInfo and a static getInstance, both returning null as shown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DeviceInfoProvider {
    DeviceInfo getDeviceInfo() { return null; }
    static DeviceInfoProvider getInstance() { return null; }
}
