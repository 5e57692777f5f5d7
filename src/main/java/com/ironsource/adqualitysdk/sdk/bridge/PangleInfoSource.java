/*
 * A BaseBridge subclass that only passes its version string up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PangleInfoSource extends BaseBridge {
    PangleInfoSource(String sdkVersion) {
        super(sdkVersion);
    }
}
