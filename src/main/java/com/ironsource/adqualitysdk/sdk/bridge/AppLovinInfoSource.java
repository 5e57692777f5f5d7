/*
 * Adapter that only passes its SDK version to BaseBridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AppLovinInfoSource extends BaseBridge {
    AppLovinInfoSource(String sdkVersion) {
        super(sdkVersion);
    }
}
