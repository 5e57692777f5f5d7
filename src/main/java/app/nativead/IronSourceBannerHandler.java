/*
 * Wraps one IronSource banner in the same controller interface as the native ad handlers. The
 * constructor creates the banner layout once, as a rectangle when compact and large otherwise,
 * adaptive in both cases, and registers a PlayerHolder as its banner listener. loadAd requests a
 * banner for the placement and posts a TimeoutRunnable after refreshInterval. attachTo places the
 * layout in a container only while adLoaded is true.
 */
package app.nativead;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import callbacks.PlayerHolder;
import app.ads3.TimeoutRunnable;
import app.media.AdStateListener;

public final class IronSourceBannerHandler implements NativeAdController {
    public AdStateListener listener;

    public final Activity activity;


    public boolean adLoaded = false;

    public int refreshInterval;

    public final IronSourceBannerLayout bannerLayout;

    public final String placementId;

    public Handler timeoutHandler;

    public IronSourceBannerHandler(Activity activity, String placementId, boolean compact) {
        this.activity = activity;
        this.placementId = placementId;
        ISBannerSize bannerSize = compact ? ISBannerSize.RECTANGLE : ISBannerSize.LARGE;
        bannerSize.setAdaptive(true);
        bannerLayout = IronSource.createBanner(activity, bannerSize);
        bannerLayout.setLevelPlayBannerListener(new PlayerHolder(this, 25));
    }

    @Override
    public final void setDelay(int delay) {
        this.refreshInterval = delay;
    }

    @Override
    public final void attachTo(ViewGroup adContainer) {
        // Before a load succeeds the container keeps its current contents; after that, the same
        // layout object is added again, since each handler has only one.
        if (adLoaded) {
            adContainer.removeAllViews();
            adContainer.addView(bannerLayout);
        }
    }

    @Override
    public final void bindViews(View view) {

    }

    @Override
    public final void setListener(AdStateListener adStateListener) {
        this.listener = adStateListener;
    }

    @Override
    public final View inflateView() {
        // Nothing is inflated: the single banner layout made in the constructor is returned.
        return bannerLayout;
    }

    @Override
    public final boolean isAdLoaded() {
        return adLoaded;
    }

    @Override
    public final void loadAd() {
        IronSource.loadBanner(bannerLayout, placementId);
        timeoutHandler = new Handler();
        Runnable runnable = new TimeoutRunnable(this, 11);
        timeoutHandler.postDelayed(runnable, refreshInterval);
    }
}
