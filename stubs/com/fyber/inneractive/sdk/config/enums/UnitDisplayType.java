package com.fyber.inneractive.sdk.config.enums;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.config.enums.UnitDisplayType: only the members that the ad-quality code uses.

public enum UnitDisplayType {
    BANNER, DEFAULT, INTERSTITIAL, LANDSCAPE, MRECT, REWARDED, SQUARE, VERTICAL;
}
