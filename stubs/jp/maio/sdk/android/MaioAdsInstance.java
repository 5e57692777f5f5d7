package jp.maio.sdk.android;

// Stand-in for the Maio SDK type jp.maio.sdk.android.MaioAdsInstance: only the members that the ad-quality code uses.

public class MaioAdsInstance {
}
