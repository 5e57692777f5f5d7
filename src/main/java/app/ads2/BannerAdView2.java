/*
 * Fills a banner container from the first usable network in a configured list. The constructor
 * looks up the config by type and builds one holder per enabled network, in adNetworks order.
 * loadNextAd loads the holder at index with a listener built from this object. When index is past
 * the end or ads are off, it hides the container instead. bannerNativeAd reaches only the AdMob
 * holder.
 */
package app.ads2;

import app.ads3.AdmobBannerHolder;
import app.ads3.BannerAdController;
import banner.FacebookBannerHolder;
import app.ads3.LiftoffAdHolder;
import app.ads3.NativeAdsHolder;
import app.ads3.UnityBannerAd;
import app.compat.MultiTypeHandler;
import config.AdConfig;
import model.AdNetworkConfig;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class BannerAdView2 {
    public final AdNetworkConfig adConfig;
    public final String[] adNetworks;
    /**
     * Starts null, but the constructor replaces it with either the built list or an empty one, so
     * later size() calls have a list to read.
     */
    public ArrayList adList = (ArrayList) null;
    public final boolean bannerNativeAd;
    public final ViewGroup container;
    public BannerAdController currentAd;
    public int index = 0;

    public BannerAdView2(FragmentActivity activity, ViewGroup container, String type, boolean bannerNativeAd) {

        this.container = container;
        this.bannerNativeAd = bannerNativeAd;

        adConfig = (AdNetworkConfig) AdConfig.settings.networks.map.get(type);
        adNetworks = adConfig.adNetworks;

        // The holders are kept only if building them throws no NullPointerException; otherwise
        // adList is left empty.
        try {
            // After a NullPointerException the list is empty, so any loadNextAd call hides the
            // container at once.
            adList = createAdList(activity);
        } catch (NullPointerException e) {
            Log.e("MyBannerAds", "createAdList failed", e);
            adList = new ArrayList();
        }
    }

    public final ArrayList createAdList(FragmentActivity activity) {
        ArrayList adList = new ArrayList();
        String[] networks = adNetworks;
        AdNetworkConfig adConfig = this.adConfig;
        for (String network : networks) {
            Log.d("MyBannerAds", "adNetwork: " + network);
            switch (network) {

                case "ADMOB":
                    if (adConfig.admob.enabled)
                        adList.add(new AdmobBannerHolder(activity, adConfig.admob.placementId, bannerNativeAd));
                    break;
                case "LIFTOFF":
                    if ((Boolean) adConfig.liftoff.enabled)
                        adList.add(new LiftoffAdHolder(activity, (String) adConfig.liftoff.referenceId));
                    break;
                // PANGLE and IRON share NativeAdsHolder and are told apart by the last argument, 1
                // or 0.
                case "PANGLE":
                    if (adConfig.pangle.enabled)
                        adList.add(new NativeAdsHolder(activity, adConfig.pangle.placementId, 1));
                    break;
                case "UNITY":
                    if (adConfig.unity.enabled)
                        adList.add(new UnityBannerAd(activity, adConfig.unity.placementId));
                    break;
                case "IRON":
                    if ((Boolean) adConfig.iron.enabled)
                        adList.add(new NativeAdsHolder(activity, (String) adConfig.iron.placementId, 0));
                    break;
                case "FACEBOOK":
                    if (adConfig.facebook.enabled)
                        adList.add(new FacebookBannerHolder(activity, adConfig.facebook.placementId));
                    break;

            }
        }
        return adList;
    }

    public final void loadNextAd() {
        if (index < adList.size() && AdConfig.adsEnabled) {
            currentAd = (BannerAdController) adList.get(index);
            // setTimeout takes no value here, unlike the interstitial and native lists, which pass
            // their own timeouts.
            currentAd.setTimeout();
            currentAd.setAdListener(new MultiTypeHandler(this, 18));
            currentAd.loadAd();
            return;
        }
        // 8 is View.GONE, so the container takes no layout space when no banner can load, as with
        // an empty list or index already past the last holder.
        container.setVisibility(8);
    }

}
