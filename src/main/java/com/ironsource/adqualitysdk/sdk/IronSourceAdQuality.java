/*
 * Exposes the SDK's version string, a constant fixed at compile time.
 */
package com.ironsource.adqualitysdk.sdk;

public class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
