/*
 * A BaseBridge subclass that only passes its version string up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PresageInfo extends BaseBridge {
    PresageInfo(String sdkVersion) {
        super(sdkVersion);
    }
}
