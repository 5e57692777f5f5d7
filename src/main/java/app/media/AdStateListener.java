package app.media;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;

import ads.appopen.DismissCallback;
import ads.appopen.PangleOpenAdManager;
import app.ads2.NativeAdView;
import pvm.hd.video.player.AppClass;

/**
 * A small holder whose kind picks the role.
 * 10: the native waterfall's listener: a loaded ad goes into the container, a failed one moves the
 * NativeAdView on to its next network.
 * 16: the Pangle app-open ad's interaction listener.
 * 28: the music player's queue sheet (its dialog and adapter).
 */
public final class AdStateListener implements PAGAppOpenAdInteractionListener {

    public final int kind;
    public Object target;
    public Object payload;
    public boolean flag;
    public Object dialog;
    public Object adapter;

    public AdStateListener(int kind) {
        this.kind = kind;
    }

    public AdStateListener(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    public final void onAdLoaded() {
        switch (kind) {
            case 10: {
                NativeAdView adView = (NativeAdView) target;
                ViewGroup container = (ViewGroup) payload;
                if (adView.currentAd != null && container != null) {
                    adView.currentAd.attachTo(container);
                    container.setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                return;
        }
    }

    public final void onAdFailed() {
        switch (kind) {
            case 10: {
                NativeAdView adView = (NativeAdView) target;
                adView.index++;
                adView.loadBanner();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdShowed() {
        if (kind == 16) {
            Log.d("MyOpenAppAds pangle", "Pangle onAdShowed.");
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissed() {
        switch (kind) {
            case 16: {
                PangleOpenAdManager manager = (PangleOpenAdManager) target;
                manager.ad = null;
                manager.isShowing = false;
                ((DismissCallback) payload).onDismissed();
                if (AppClass.adManager != null) {
                    AppClass.adManager.onOpenAdDismissed();
                }
                return;
            }
            default:
                return;
        }
    }
}
