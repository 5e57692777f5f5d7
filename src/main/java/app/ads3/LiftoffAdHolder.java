/*
 * Wraps one standard-size Liftoff banner as a waterfall step. setTimeout and setAdListener prepare
 * it, loadAd starts the SDK request and posts a delayed UiTask on a new Handler, and showIn moves
 * the SDK's banner view into the container. No method in this class sets loaded itself.
 */
package app.ads3;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdSize;

import app.base.ui.UiTask;
import app.compat.MultiTypeHandler;
import app.media.ObjectAdapter;

/**
 * Liftoff (Vungle) banner behind BannerAdController. ObjectAdapter is its load listener; UiTask
 * moves the waterfall on when no result arrives in time.
 */
public final class LiftoffAdHolder implements BannerAdController {
    public final BannerAd bannerAd;
    public boolean loaded = false;
    public MultiTypeHandler listener;
    public Handler timeoutHandler;
    public int timeoutMillis;

    public LiftoffAdHolder(FragmentActivity activity, String placementId) {
        bannerAd = new BannerAd(activity, placementId, BannerAdSize.BANNER);
        bannerAd.setAdListener(new ObjectAdapter(this, 30));
    }

    @Override
    public final void showIn(ViewGroup container) {
        // When the SDK returns no banner view, the container is left as it was, neither cleared
        // nor made visible.
        View bannerView = bannerAd.getBannerView();
        if (bannerView != null) {
            container.removeAllViews();
            container.addView(bannerView);
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setAdListener(MultiTypeHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void setTimeout() {
        // Without this call timeoutMillis stays 0, and the timeout task is posted with no delay.
        timeoutMillis = 4000;
    }

    @Override
    public final boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public final void loadAd() {
        bannerAd.load(null);
        // The Handler binds to the calling thread's Looper, so this method must run on a thread
        // that has one.
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new UiTask(this, 29), timeoutMillis);
    }
}
