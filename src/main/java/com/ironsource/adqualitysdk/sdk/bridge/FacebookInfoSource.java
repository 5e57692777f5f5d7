/*
 * A BaseBridge subclass that only passes its version string up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FacebookInfoSource extends BaseBridge {
    FacebookInfoSource(String sdkVersion) {
        super(sdkVersion);
    }
}
