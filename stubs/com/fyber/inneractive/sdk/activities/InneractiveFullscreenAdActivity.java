package com.fyber.inneractive.sdk.activities;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity: only the members that the ad-quality code uses.

import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity {
    public ViewGroup getLayout() { return null; }
}
