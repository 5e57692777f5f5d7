/*
 * Adapter that only passes its SDK version to BaseBridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class BidMachineAdapter extends BaseBridge {
    BidMachineAdapter(String sdkVersion) {
        super(sdkVersion);
    }
}
