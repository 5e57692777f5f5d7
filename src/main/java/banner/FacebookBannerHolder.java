/*
 * Wraps one Audience Network AdView of 50 dp height. loadAd starts a load whose listener records
 * the outcome in loaded, clears the timeout handler and tells the MultiTypeHandler (showNextAd on
 * error, onAdLoaded on success), then posts a TimeoutRunnable of kind 29 after timeoutMillis.
 * setTimeout must run before loadAd to get the 4000 ms delay; otherwise timeoutMillis stays 0.
 * showIn swaps the container's children for the ad view.
 */
package banner;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ads3.BannerAdController;
import app.ads3.TimeoutRunnable;
import app.compat.MultiTypeHandler;

/**
 * Audience Network banner behind BannerAdController.
 */
public final class FacebookBannerHolder implements BannerAdController {
    public final AdView adView;
    public boolean loaded = false;
    public MultiTypeHandler listener;
    public Handler timeoutHandler;
    public int timeoutMillis;

    public FacebookBannerHolder(FragmentActivity activity, String placementId) {
        adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
    }

    @Override
    public final void showIn(ViewGroup container) {
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setAdListener(MultiTypeHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void setTimeout() {
        timeoutMillis = 4000;
    }

    @Override
    public final boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public final void loadAd() {
        // A new listener is made for each load; it reads the holder's current listener field when
        // a result arrives.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("MyBannerAds", "Facebook banner onError: " + adError.getErrorMessage());
                loaded = false;
                // The handler is created right after loadAd returns; clearing it here removes the
                // posted TimeoutRunnable once a result is in.
                timeoutHandler.removeCallbacksAndMessages(null);
                if (listener != null) {
                    listener.showNextAd();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loaded = true;
                timeoutHandler.removeCallbacksAndMessages(null);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
        // new Handler() binds to the calling thread's Looper, so loadAd must be called on a thread
        // that has one.
        timeoutHandler = new Handler();
        // With timeoutMillis 4000 the runnable runs 4 s after the load starts unless a result
        // clears the handler first.
        timeoutHandler.postDelayed(new TimeoutRunnable(this, 29), timeoutMillis);
    }
}
