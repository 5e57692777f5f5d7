/*
 * Two device identifier kinds that the SDK's API can name.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityDeviceIdType {
    NONE, GAID
}
