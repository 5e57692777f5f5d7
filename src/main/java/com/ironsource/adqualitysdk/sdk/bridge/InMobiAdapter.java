/*
 * A BaseBridge subclass that only passes its version string up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InMobiAdapter extends BaseBridge {
    InMobiAdapter(String sdkVersion) {
        super(sdkVersion);
    }
}
