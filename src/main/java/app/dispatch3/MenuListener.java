package app.dispatch3;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.VungleError;

import ads.appopen.AdFinishedCallback;
import ads.appopen.VungleOpenAdManager;
import app.ads2.AdCallbackHelper;
import pvm.hd.video.player.AppClass;

/**
 * Shared callbacks; the kind picks the role and how target is cast.
 * 18: an interstitial adapter of an AdCallbackHelper failed, so the helper loads its next network.
 * 22: the Pangle native video listener (nothing to do).
 * 23: the Liftoff app-open ad listener of a VungleOpenAdManager.
 */
public final class MenuListener implements BaseAdListener, PAGVideoAdListener {
    public final Object target;
    public final int kind;

    public MenuListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void showNextAd() {
        switch (kind) {
            case 18: {
                AdCallbackHelper helper = (AdCallbackHelper) target;
                helper.index++;
                helper.loadNextAd();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        if (kind == 23) {
            Log.d("MyOpenAppAds", "Liftoff onAdLoaded.");
        }
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {
        switch (kind) {
            case 23: {
                VungleOpenAdManager manager = (VungleOpenAdManager) target;
                manager.isShowing = false;
                manager.ad = null;
                AdFinishedCallback callback = manager.pendingCallback;
                if (callback != null) {
                    callback.onFinished();
                }
                if (AppClass.adManager != null) {
                    AppClass.adManager.onOpenAdDismissed();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
        if (kind == 23) {
            // The timeout posted by loadAd moves the waterfall on.
            Log.d("MyOpenAppAds", "Liftoff onAdFailedToLoad: " + adError.getErrorMessage());
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
        switch (kind) {
            case 23: {
                VungleOpenAdManager manager = (VungleOpenAdManager) target;
                manager.isShowing = false;
                manager.ad = null;
                AdFinishedCallback callback = manager.pendingCallback;
                if (callback != null) {
                    callback.onFinished();
                }
                if (manager.listener != null) {
                    manager.listener.onAdFailedToShow();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onVideoAdPlay() {
    }

    @Override
    public void onVideoAdPaused() {
    }

    @Override
    public void onVideoAdComplete() {
    }

    @Override
    public void onVideoError() {
    }
}
