package com.moloco.sdk.publisher;

// Stand-in for the Moloco SDK type com.moloco.sdk.publisher.InterstitialAdShowListener: only the members that the ad-quality code uses.

public class InterstitialAdShowListener {
}
