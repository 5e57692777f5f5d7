package jp.maio.sdk.android;

// Stand-in for the Maio SDK type jp.maio.sdk.android.MaioAds: only the members that the ad-quality code uses.

public class MaioAds {
    public static String getSdkVersion() { return null; }
    public static void setMaioAdsListener(jp.maio.sdk.android.MaioAdsListenerInterface p0) {  }
}
