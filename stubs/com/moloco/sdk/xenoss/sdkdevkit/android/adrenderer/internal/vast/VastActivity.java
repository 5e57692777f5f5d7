package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

// Stand-in for the Moloco SDK type com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity: only the members that the ad-quality code uses.

public class VastActivity {
}
