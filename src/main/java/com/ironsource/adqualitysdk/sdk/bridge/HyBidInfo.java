/*
 * A BaseBridge subclass that only passes its version string up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class HyBidInfo extends BaseBridge {
    HyBidInfo(String sdkVersion) {
        super(sdkVersion);
    }
}
