/*
 * Wraps a 320x50 Unity Ads BannerView behind BannerAdController: the caller sets a listener and a
 * timeout, calls loadAd, and places the banner with showIn. loadAd posts a task 1 TimeoutRunnable
 * on a new Handler. UnityBannerListener shares the loaded flag, timeoutHandler and adListener with
 * this class to report the outcome.
 */
package app.ads3;

import app.compat.MultiTypeHandler;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public final class UnityBannerAd implements BannerAdController {
    public final BannerView bannerView;
    public boolean loaded = false;
    public Handler timeoutHandler;
    public MultiTypeHandler adListener;
    /**
     * This stays 0 until setTimeout is called; at 0, loadAd posts the timeout with no delay.
     */
    public int timeoutMillis;
    public ViewGroup container;

    public UnityBannerAd(FragmentActivity activity, String placementId) {
        this.bannerView = new BannerView(activity, placementId, new UnityBannerSize(320, 50));
        bannerView.setGravity(13);
        bannerView.setListener(new UnityBannerListener(this));
    }

    @Override
    public final void showIn(ViewGroup container) {
        this.container = container;
        // Existing children are removed so the container holds only this banner.
        container.removeAllViews();
        container.addView(bannerView);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setAdListener(MultiTypeHandler listener) {
        adListener = listener;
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
        bannerView.load();
        // new Handler() binds to the calling thread's Looper, so loadAd must run on a thread that
        // has one, and the timeout is delivered on that thread.
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new TimeoutRunnable(this, 1), timeoutMillis);
    }
}
