package app.ads3;

import android.view.ViewGroup;

import app.compat.MultiTypeHandler;

/**
 * One network's banner in a BannerAdView2 waterfall: set the timeout and listener, load, and once
 * loaded show it in the container.
 */
public interface BannerAdController {
    void showIn(ViewGroup container);

    void setAdListener(MultiTypeHandler listener);

    void setTimeout();

    boolean isAdLoaded();

    void loadAd();
}
