package com.tapjoy.mraid.view;

// Stand-in for the Tapjoy SDK type com.tapjoy.mraid.view.MraidView: only the members that the ad-quality code uses.

public class MraidView {
}
