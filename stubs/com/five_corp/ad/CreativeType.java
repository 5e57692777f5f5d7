package com.five_corp.ad;

// Stand-in for the FiveAd SDK type com.five_corp.ad.CreativeType: only the members that the ad-quality code uses.

public enum CreativeType {
    ;
}
