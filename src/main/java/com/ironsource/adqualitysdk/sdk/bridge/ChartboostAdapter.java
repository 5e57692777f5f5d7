/*
 * Adapter that only passes its SDK version to BaseBridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ChartboostAdapter extends BaseBridge {
    ChartboostAdapter(String sdkVersion) {
        super(sdkVersion);
    }
}
