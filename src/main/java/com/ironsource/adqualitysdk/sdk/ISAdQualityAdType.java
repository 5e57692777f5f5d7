/*
 * Ad kinds, with an index lookup that falls back to UNKNOWN.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    UNKNOWN, INTERSTITIAL, REWARDED_VIDEO, REWARDED, VIDEO;

    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        // Index 2 gives REWARDED_VIDEO; -1 or 5 give UNKNOWN.
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
