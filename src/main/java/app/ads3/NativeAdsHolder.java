/*
 * Wraps one banner from either IronSource or Pangle as a waterfall step, chosen by kind. Kind 0
 * means IronSource, and every other value takes the Pangle path. Both paths end in onLoaded or
 * onFailed, which record the result, clear the pending timeout on timeoutHandler, and then tell
 * the MultiTypeHandler to show the ad or try the next network. The IronSource layout is built up
 * front in the constructor, but the Pangle banner exists only after its load succeeds. So showIn
 * picks its view by kind and by whether that banner is set.
 */
package app.ads3;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import app.base.ui.UiTask;
import app.compat.MultiTypeHandler;

/**
 * A banner behind BannerAdController; kind 0 is an IronSource banner, kind 1 a Pangle banner. The
 * IronSource one times out through UiTask 28, the Pangle one through TimeoutRunnable 0.
 */
public final class NativeAdsHolder implements BannerAdController {
    public final Activity activity;
    public final String placementId;
    public final int kind;
    /**
     * Created only for kind 0, and stays null on the Pangle path.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * Null until a Pangle load succeeds; the load callback in loadAd sets it.
     */
    public PAGBannerAd pangleBanner;
    public boolean loaded = false;
    public MultiTypeHandler listener;
    public Handler timeoutHandler;
    public int timeoutMillis;

    public NativeAdsHolder(FragmentActivity activity, String placementId, int kind) {
        this.activity = activity;
        this.placementId = placementId;
        this.kind = kind;
        if (kind == 0) {
            bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
            // Only the two load results act here; the click and screen callbacks are left empty.
            bannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
                @Override
                public void onAdLoaded(AdInfo adInfo) {
                    onLoaded();
                }

                @Override
                public void onAdLoadFailed(IronSourceError error) {
                    Log.d("MyBannerAds", "IronSource banner onAdLoadFailed: " + error);
                    onFailed();
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {
                }

                @Override
                public void onAdLeftApplication(AdInfo adInfo) {
                }

                @Override
                public void onAdScreenPresented(AdInfo adInfo) {
                }

                @Override
                public void onAdScreenDismissed(AdInfo adInfo) {
                }
            });
        }
    }

    /**
     * Shared by the success callbacks of both networks. The flag is set before the listener runs,
     * so isAdLoaded is already true when the listener reacts.
     */
    final void onLoaded() {
        loaded = true;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Shared by the failure callbacks of both networks. It moves to the next network at once
     * rather than waiting for the timeout.
     */
    final void onFailed() {
        loaded = false;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (listener != null) {
            listener.showNextAd();
        }
    }

    @Override
    public final void showIn(ViewGroup container) {
        // For kind 0 the layout itself is the view. For Pangle it is the loaded ad's banner view,
        // or null before any success, and then the container is left untouched.
        View view = kind == 0 ? bannerLayout : (pangleBanner != null ? pangleBanner.getBannerView() : null);
        if (view != null) {
            container.removeAllViews();
            container.addView(view);
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setAdListener(MultiTypeHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void setTimeout() {
        // Without this call timeoutMillis stays 0, and the timeout fires with no delay.
        timeoutMillis = 4000;
    }

    @Override
    public final boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public final void loadAd() {
        // Created before either request starts and bound to the calling thread's Looper, so
        // onLoaded and onFailed find it and can cancel the timeout.
        timeoutHandler = new Handler();
        if (kind == 0) {
            // The same placementId serves as the IronSource placement name here and as the Pangle
            // slot id below.
            IronSource.loadBanner(bannerLayout, placementId);
            timeoutHandler.postDelayed(new UiTask(this, 28), timeoutMillis);
            return;
        }
        // Requests a 320 by 50 Pangle banner. The callback stores the ad before calling onLoaded,
        // so showIn can reach its view once the listener reacts.
        PAGBannerAd.loadAd(placementId, new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd ad) {
                pangleBanner = ad;
                // Interaction events of the loaded banner go to an EmptyPangleBannerListener.
                ad.setAdInteractionListener(new EmptyPangleBannerListener());
                onLoaded();
            }

            @Override
            public void onError(int code, String message) {
                Log.d("MyBannerAds", "Pangle banner onError: " + code + " " + message);
                onFailed();
            }
        });
        timeoutHandler.postDelayed(new TimeoutRunnable(this, 0), timeoutMillis);
    }
}
