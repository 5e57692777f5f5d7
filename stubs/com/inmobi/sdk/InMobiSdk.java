package com.inmobi.sdk;

// Stand-in for the InMobi SDK type com.inmobi.sdk.InMobiSdk: only the members that the ad-quality code uses.

public class InMobiSdk {
}
