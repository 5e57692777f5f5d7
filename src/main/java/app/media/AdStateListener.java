package app.media;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;

import ads.appopen.DismissCallback;
import ads.appopen.PangleOpenAdManager;
import app.ads2.NativeAdView;
import app.nativead.NativeAdController;
import pvm.hd.video.player.AppClass;

/**
 * A small holder whose kind picks the role; 28: the music player's queue sheet (its dialog and adapter); 15: a link of
 * Guava's toString helper (its value and the next link); 10: the native waterfall's listener of a NativeAdView (its
 * container); 16: the interaction listener of a Pangle app-open ad (its manager and dismiss callback).
 */
public final class AdStateListener implements PAGAppOpenAdInteractionListener {

    public final int kind;
    public Object dialog;
    public Object adapter;
    public Object callback;
    public Object next;
    public Object owner;
    public Object target;
    public boolean flag;

    public AdStateListener(int kind) {
        this.kind = kind;
    }

    public AdStateListener(int kind, Object owner, Object target, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.flag = flag;
    }

    /** 10: the current holder has its ad: its view is inflated, bound and put in the container. */
    public void onAdLoaded() {
        NativeAdController ad = ((NativeAdView) owner).currentAd;
        ViewGroup container = (ViewGroup) target;
        if (ad == null || container == null) {
            return;
        }
        View adView = ad.inflateView();
        ad.bindViews(adView);
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }

    /** 10: the current holder failed or timed out: the next one loads. */
    public void onAdFailed() {
        NativeAdView nativeAdView = (NativeAdView) owner;
        nativeAdView.index++;
        nativeAdView.loadBanner();
    }

    @Override
    public void onAdShowed() {
        Log.d("MyOpenAppAds pangle", "onAdShowed");
    }

    @Override
    public void onAdClicked() {
    }

    /** 16: the app-open ad closed: the manager is cleared, the pending close runs, the resume ad reloads. */
    @Override
    public void onAdDismissed() {
        PangleOpenAdManager manager = (PangleOpenAdManager) owner;
        manager.ad = null;
        manager.isShowing = false;
        ((DismissCallback) target).onDismissed();
        if (AppClass.adManager != null) {
            AppClass.adManager.onOpenAdDismissed();
        }
    }
}
