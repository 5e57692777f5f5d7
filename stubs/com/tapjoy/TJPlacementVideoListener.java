package com.tapjoy;

// Stand-in for the Tapjoy SDK type com.tapjoy.TJPlacementVideoListener: only the members that the ad-quality code uses.

public class TJPlacementVideoListener {
}
