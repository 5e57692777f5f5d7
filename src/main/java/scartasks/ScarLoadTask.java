/*
 * Starts one full-screen ad load for a SCAR placement, using adInfo.url as the ad unit. The kind
 * decides which wrapper type the ad's listener is cast to, and whether an interstitial or a
 * rewarded load is started. For the two interstitial kinds, the task sets itself as the wrapper's
 * loaded listener, so that onAdLoaded stores the ad in the factory's pendingAds under the
 * placement key. The rewarded kinds don't set this task as a listener here.
 */
package scartasks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.types.AdInfo2;
import app.ads.types.AdLoadedListener;
import app.ads2.RewardedLoadCallback;
import app.ads4.FullScreenAdCallback;
import app.ads4.InterstitialLoadCallback;
import bridge.FullScreenBridge;
import bridge.InterstitialBridge;
import gmaads.FullScreenGmaAd;
import relay.FullScreenRelay;
import relay.InterstitialRelay;
import scar.ads.ScarAdFactory;

/**
 * Loads one SCAR full-screen ad on the UI thread; the kind names its wrapper: 2 interstitial, 3 rewarded (first
 * version), 4 interstitial, 5 rewarded (second version). A loaded interstitial is kept in the factory by placement.
 */
public final class ScarLoadTask implements Runnable, AdLoadedListener {
    /**
     * Owner of pendingAds, where onAdLoaded files the ad.
     */
    public final ScarAdFactory factory;
    public final FullScreenGmaAd ad;
    public final AdInfo2 adInfo;
    /**
     * 2 and 4 load interstitials; 3 and every other value load rewarded ads.
     */
    public final int kind;

    public ScarLoadTask(ScarAdFactory factory, FullScreenGmaAd ad, AdInfo2 adInfo, int kind) {
        this.factory = factory;
        this.ad = ad;
        this.adInfo = adInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        // One plain request, built the same way for every kind.
        AdRequest request = new AdRequest.Builder().build();
        switch (kind) {
            case 2: {
                // The ad's listener must be the wrapper type that matches the kind, or this cast
                // throws ClassCastException.
                InterstitialBridge wrapper = (InterstitialBridge) ad.listener;
                // The content callback and loaded listener are set before the load starts, so they
                // are already in place whenever the load callback reaches the wrapper.
                wrapper.contentCallback = new FullScreenAdCallback(wrapper, 1);
                wrapper.loadedListener = this;
                // Load-callback kind 1 pairs with the bridge wrapper; kind 2 below pairs with the
                // relay wrapper.
                InterstitialAd.load(ad.context, adInfo.url, request, new InterstitialLoadCallback(wrapper, 1));
                return;
            }
            case 4: {
                InterstitialRelay wrapper = (InterstitialRelay) ad.listener;
                wrapper.contentCallback = new FullScreenAdCallback(wrapper, 4);
                wrapper.loadedListener = this;
                InterstitialAd.load(ad.context, adInfo.url, request, new InterstitialLoadCallback(wrapper, 2));
                return;
            }
            case 3:
                RewardedAd.load(ad.context, adInfo.url, request, new RewardedLoadCallback((FullScreenBridge) ad.listener, 2));
                return;
            // Any kind other than 2, 3 and 4 lands here and expects a FullScreenRelay listener.
            default:
                RewardedAd.load(ad.context, adInfo.url, request, new RewardedLoadCallback((FullScreenRelay) ad.listener, 3));
        }
    }

    @Override
    public void onAdLoaded() {
        // Files the loaded ad under adInfo.key, the placement's lookup key.
        factory.pendingAds.put(adInfo.key, ad);
    }
}
