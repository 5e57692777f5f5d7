package com.vungle.ads.internal.ui;

// Stand-in for the Vungle (Liftoff) SDK type com.vungle.ads.internal.ui.AdActivity: only the members that the ad-quality code uses.

public class AdActivity {
}
