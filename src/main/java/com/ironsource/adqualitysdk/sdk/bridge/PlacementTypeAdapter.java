/*
 * A BaseBridge subclass that only passes its version string up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PlacementTypeAdapter extends BaseBridge {
    PlacementTypeAdapter(String sdkVersion) {
        super(sdkVersion);
    }
}
