/*
 * Builds interstitial, rewarded and banner ads and starts loading them. The mode fixed at
 * construction picks one of two ad class families. Each method creates the ad with the context, ad
 * info, signals source and shared listener. It attaches a listener that forwards events to the
 * given handler, then queues the load on the UI thread through UiThread.run. adSource must hold
 * the signals object that matches the mode. It is cast to GmaSignals for mode 0 and to
 * GmaSignalsNext otherwise, so a mismatch throws ClassCastException.
 */
package scar.ads;

import scarutil.UiThread;
import scarutil.LoadTracker;

import scartasks.ScarLoadTask;

import gmaads.FullScreenGmaAd;
import gmaads.GmaBannerAd;
import gmaads.GmaBannerListener;

import gmasignals.GmaSignals;

import app.ads.types.ActivityReadyListener;
import app.ads.types.AdInfo2;
import app.ads3.TimeoutRunnable;
import bridge.FullScreenBridge;
import bridge.InterstitialBridge;
import relay.FullScreenRelay;
import relay.InterstitialRelay;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import gmaadsnext.FullScreenGmaAdNext;
import gmaadsnext.GmaBannerAdNext;
import gmaadsnext.GmaBannerListenerNext;

import gmasignalsnext.GmaSignalsNext;

import java.util.concurrent.ConcurrentHashMap;

public final class ScarAdFactory implements e_2 {

    public final c_2 adListener;

    public LoadTracker adLoader;

    /**
     * Assigned from outside this class; it is read only as the signals object handed to each ad,
     * cast according to mode.
     */
    public Object adSource;

    public ActivityReadyListener adConfig;

    // 0 selects the first ad implementation, any other value the second
    public final int mode;

    public final ConcurrentHashMap pendingAds;

    public ScarAdFactory(c_2 c_2Var, int i) {
        this.mode = i;
        this.pendingAds = new ConcurrentHashMap();
        this.adListener = c_2Var;
    }

    @Override
    public final void a(Context context, AdInfo2 adInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        // mode is read on every call, so one factory always builds ads of the same family: case 0
        // uses FullScreenGmaAd with GmaSignals, and the default uses the Next classes.
        switch (this.mode) {
            default: {
                FullScreenGmaAdNext ad = new FullScreenGmaAdNext(context, adInfo, (GmaSignalsNext) this.adSource, this.adListener, 0);
                // The listener is attached before the load is queued, so the ad already carries
                // its handler-bound listener when the queued task runs.
                ad.listener = new InterstitialRelay(scarInterstitialAdHandler, ad);
                UiThread.run(new ScarLoadTask(this, ad, adInfo, 4));
                break;
            }
            case 0: {
                FullScreenGmaAd ad = new FullScreenGmaAd(context, adInfo, (GmaSignals) this.adSource, this.adListener, 0);
                ad.listener = new InterstitialBridge(scarInterstitialAdHandler, ad);
                UiThread.run(new ScarLoadTask(this, ad, adInfo, 2));
                break;
            }
        }
    }

    @Override
    public final void b(Context context, AdInfo2 adInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        // Same split as the interstitial path, with rewarded listeners wrapping the rewarded
        // handler.
        switch (this.mode) {
            default: {
                FullScreenGmaAdNext ad = new FullScreenGmaAdNext(context, adInfo, (GmaSignalsNext) this.adSource, this.adListener, 1);
                ad.listener = new FullScreenRelay(scarRewardedAdHandler, ad);
                UiThread.run(new ScarLoadTask(this, ad, adInfo, 5));
                break;
            }
            case 0: {
                FullScreenGmaAd ad = new FullScreenGmaAd(context, adInfo, (GmaSignals) this.adSource, this.adListener, 1);
                ad.listener = new FullScreenBridge(scarRewardedAdHandler, ad);
                UiThread.run(new ScarLoadTask(this, ad, adInfo, 3));
                break;
            }
        }
    }

    @Override
    public final void c(Context context, BannerView bannerView, AdInfo2 adInfo, int i, int i2, ScarBannerAdHandler scarBannerAdHandler) {
        switch (this.mode) {
            default: {
                GmaBannerAdNext bannerAd = new GmaBannerAdNext(context, adInfo, (GmaSignalsNext) this.adSource, this.adListener, 1);
                // The host BannerView, width and height are copied onto the ad before loading; i
                // and i2 are stored unchanged as width and height.
                bannerAd.bannerView = bannerView;
                bannerAd.width = i;
                bannerAd.height = i2;
                // Each request gets a new AdView built with the caller's context, so every banner
                // load has its own view.
                bannerAd.adView = new AdView(context);
                bannerAd.listener = new GmaBannerListenerNext(scarBannerAdHandler, bannerAd);
                // Banners start through a TimeoutRunnable on the UI thread instead of a
                // ScarLoadTask.
                UiThread.run(new TimeoutRunnable(bannerAd, 27));
                break;
            }
            case 0: {
                GmaBannerAd bannerAd = new GmaBannerAd(context, adInfo, (GmaSignals) this.adSource, this.adListener, 0);
                bannerAd.bannerView = bannerView;
                bannerAd.width = i;
                bannerAd.height = i2;
                bannerAd.adView = new AdView(context);
                bannerAd.listener = new GmaBannerListener(scarBannerAdHandler, bannerAd);
                UiThread.run(new TimeoutRunnable(bannerAd, 8));
                break;
            }
        }
    }
}
