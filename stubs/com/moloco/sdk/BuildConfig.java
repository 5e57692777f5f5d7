package com.moloco.sdk;

// Stand-in for the Moloco SDK type com.moloco.sdk.BuildConfig: only the members that the ad-quality code uses.

public class BuildConfig {
}
