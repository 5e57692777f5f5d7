package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

// Stand-in for the Moloco SDK type com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity: only the members that the ad-quality code uses.

public class MraidActivity {
}
