/* Stand-in for the Unity Ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
