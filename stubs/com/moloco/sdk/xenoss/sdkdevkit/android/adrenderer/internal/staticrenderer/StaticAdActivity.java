package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

// Stand-in for the Moloco SDK type com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity: only the members that the ad-quality code uses.

public class StaticAdActivity {
}
