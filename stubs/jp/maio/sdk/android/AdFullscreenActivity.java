package jp.maio.sdk.android;

// Stand-in for the Maio SDK type jp.maio.sdk.android.AdFullscreenActivity: only the members that the ad-quality code uses.

public class AdFullscreenActivity {
}
