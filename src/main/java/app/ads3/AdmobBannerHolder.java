/*
 * Wraps one AdMob AdView as a step in a waterfall of ad networks. The constructor fixes the unit,
 * the size and an AdListener. loadAd starts a request and posts a delayed UiTask on a new Handler.
 * The listener records the result, cancels that pending task, and then tells the MultiTypeHandler
 * either that the ad is ready or to try the next network. Callers set the timeout and the listener
 * before loadAd, and call showIn once isAdLoaded is true.
 */
package app.ads3;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.base.ui.UiTask;
import app.compat.MultiTypeHandler;

/**
 * AdMob banner behind BannerAdController; bannerNativeAd asks for the medium rectangle instead of
 * the plain banner. UiTask 26 moves the waterfall on when no result arrives in time.
 */
public final class AdmobBannerHolder implements BannerAdController {
    public final AdView adView;
    /**
     * Set only by the AdListener: false until a load succeeds, and reset to false when a load
     * fails.
     */
    public boolean loaded = false;
    public MultiTypeHandler listener;
    public Handler timeoutHandler;
    /**
     * Stays 0 until setTimeout runs, and then the timeout task is posted with no delay.
     */
    public int timeoutMillis;

    public AdmobBannerHolder(FragmentActivity activity, String adUnitId, boolean bannerNativeAd) {
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(bannerNativeAd ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                if (timeoutHandler != null) {
                    // Clears every pending message on this handler, including the timeout task, so
                    // a late timeout cannot move the waterfall on after the ad has arrived.
                    timeoutHandler.removeCallbacksAndMessages(null);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("MyBannerAds", "Admob onAdFailedToLoad: " + error.getMessage());
                loaded = false;
                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                }
                if (listener != null) {
                    // A failed load hands over to the next network at once instead of waiting for
                    // the timeout to fire.
                    listener.showNextAd();
                }
            }
        });
    }

    @Override
    public final void showIn(ViewGroup container) {
        // The container holds one banner at a time, so any earlier view is removed first.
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
        adView.loadAd(new AdRequest.Builder().build());
        // A Handler built with no arguments binds to the calling thread's Looper, so loadAd must
        // run on a thread that has one, such as the main thread.
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new UiTask(this, 26), timeoutMillis);
    }
}
