/*
 * Loads a native ad into a container from a list of per-network handlers, each built with its own
 * layout id. The constructor keeps the IRON, ADMOB, LIFTOFF, PANGLE and FACEBOOK entries that are
 * enabled in the named config, in list order. It also creates one AdStateListener that every
 * handler shares. loadBanner and loadBannerOrRemove both load the handler at index with a 4000 ms
 * delay and that listener. They differ only when index is past the end or ads are off: the first
 * then hides the container, the second empties it.
 */
package app.ads2;

import config.AdConfig;
import app.media.AdStateListener;
import model.AdNetworkConfig;
import app.nativead.AdMobNativeAdHandler;
import app.nativead.FacebookNativeAdHandler;
import app.nativead.IronSourceBannerHandler;
import app.nativead.NativeAdController;
import app.nativead.NativeAdHolder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class NativeAdView {
    public final AdNetworkConfig adConfig;
    public final ArrayList ads;
    public NativeAdController currentAd;
    public final int timeoutMs;
    public final Activity activity;
    /**
     * Not final and may be null; both load methods check it for null before touching it.
     */
    public ViewGroup container;
    public int index = 0;
    /**
     * Created once in the constructor with the original viewGroup, so reassigning container later
     * does not change the view this listener holds.
     */
    public final AdStateListener listener;

    public NativeAdView(Activity activity,
                        ViewGroup viewGroup,
                        String config,
                        int admobLayout,
                        int facebookLayout,
                        int pangleLayout,
                        int liftoffLayout,
                        boolean lightTheme) {
        super();
        new ArrayList();
        this.activity = activity;
        this.container = viewGroup;
        this.timeoutMs = 4000;
        this.adConfig = (AdNetworkConfig) AdConfig.settings.networks.map.get(config);
        final String[] networks = adConfig.adNetworks;
        final ArrayList ads = new ArrayList();
        // Order follows the config: networks {FACEBOOK, ADMOB}, both enabled, put the Facebook
        // handler at index 0. LIFTOFF and PANGLE share NativeAdHolder, with last argument 0 or 1,
        // and lightTheme reaches only the IronSource handler.
        for (final String adNetwork : networks) {
            switch (adNetwork) {

                case "IRON":
                    if ((Boolean) adConfig.iron.enabled)
                        ads.add(new IronSourceBannerHandler(activity, (String) adConfig.iron.placementId, lightTheme));
                    break;
                case "ADMOB":
                    if (adConfig.admob.enabled)
                        ads.add(new AdMobNativeAdHandler(activity, adConfig.admob.placementId, admobLayout));
                    break;
                case "LIFTOFF":
                    if ((Boolean) adConfig.liftoff.enabled)
                        ads.add(new NativeAdHolder(activity, (String) adConfig.liftoff.referenceId, liftoffLayout, 0));
                    break;
                case "PANGLE":
                    if (adConfig.pangle.enabled)
                        ads.add(new NativeAdHolder(activity, adConfig.pangle.placementId, pangleLayout, 1));
                    break;
                case "FACEBOOK":
                    if (adConfig.facebook.enabled)
                        ads.add(new FacebookNativeAdHandler(activity, adConfig.facebook.placementId, facebookLayout));
                    break;
            }
        }
        this.ads = ads;
        this.listener = new AdStateListener(10, this, viewGroup, false);
    }

    /**
     * On the fallback path the container is hidden with 8 (View.GONE), but its children stay.
     */
    public final void loadBanner() {
        if (index < ads.size() && AdConfig.adsEnabled) {
            currentAd = (NativeAdController) ads.get(index);
            currentAd.setDelay(timeoutMs);
            currentAd.setListener(listener);
            currentAd.loadAd();
            return;
        }
        View view = container;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    /**
     * On the fallback path the children are removed but visibility is left as it was, so the
     * container may still take space.
     */
    public final void loadBannerOrRemove() {
        if (index < ads.size() && AdConfig.adsEnabled) {
            currentAd = (NativeAdController) ads.get(index);
            currentAd.setDelay(timeoutMs);
            currentAd.setListener(listener);
            currentAd.loadAd();
        } else if (container != null) {
            container.removeAllViews();
        }
    }
}
