/*
 * A BaseBridge subclass that passes its SDK version string to BaseBridge unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SmaatoInfo extends BaseBridge {
    SmaatoInfo(String sdkVersion) {
        super(sdkVersion);
    }
}
