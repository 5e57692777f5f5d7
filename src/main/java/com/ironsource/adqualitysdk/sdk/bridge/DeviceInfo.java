/*
 * Instance getters for time, size and step values as boxed Long or Integer, so callers must handle
 * null, which each shown getter returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DeviceInfo {
    Long getEndTime() { return null; }
    Long getEndValue() { return null; }
    Integer getHeight() { return null; }
    Long getStartTime() { return null; }
    Integer getStartValue() { return null; }
    Integer getStepValue() { return null; }
    Long getTotalValue() { return null; }
    Integer getWidth() { return null; }
}
