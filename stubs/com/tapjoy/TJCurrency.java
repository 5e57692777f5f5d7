package com.tapjoy;

// Stand-in for the Tapjoy SDK type com.tapjoy.TJCurrency: only the members that the ad-quality code uses.

public class TJCurrency {
}
