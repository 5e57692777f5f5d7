/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import app.ads.types.AdInfo2;

/** The SCAR adapter: loads an interstitial (a), a rewarded ad (b) or a banner (c). */
public interface e_2 {
    void a(Context context, AdInfo2 adInfo, ScarInterstitialAdHandler handler);

    void b(Context context, AdInfo2 adInfo, ScarRewardedAdHandler handler);

    void c(Context context, BannerView bannerView, AdInfo2 adInfo, int width, int height, ScarBannerAdHandler handler);
}
