package net.pubnative.lite.sdk;

// Stand-in for the HyBid (Verve) SDK type net.pubnative.lite.sdk.HyBid: only the members that the ad-quality code uses.

public class HyBid {
}
