/*
 * A BaseBridge subclass that only passes its version string up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IronSourceInfoSource extends BaseBridge {
    IronSourceInfoSource(String sdkVersion) {
        super(sdkVersion);
    }
}
