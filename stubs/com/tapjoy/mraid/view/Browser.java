package com.tapjoy.mraid.view;

// Stand-in for the Tapjoy SDK type com.tapjoy.mraid.view.Browser: only the members that the ad-quality code uses.

public class Browser {
}
