package com.tapjoy.mraid.view;

// Stand-in for the Tapjoy SDK type com.tapjoy.mraid.view.ActionHandler: only the members that the ad-quality code uses.

public class ActionHandler {
}
