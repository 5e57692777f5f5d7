package com.smaato.sdk.core;

// Stand-in for the Smaato SDK type com.smaato.sdk.core.SmaatoSdk: only the members that the ad-quality code uses.

public class SmaatoSdk {
}
