package com.hyprmx.android.sdk.placement;

// Stand-in for the HyprMX SDK type com.hyprmx.android.sdk.placement.PlacementType: only the members that the ad-quality code uses.

public class PlacementType {
}
