/*
 * A BaseBridge subclass that only passes its version string up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ObjectProbeHandle extends BaseBridge {
    ObjectProbeHandle(String sdkVersion) {
        super(sdkVersion);
    }
}
