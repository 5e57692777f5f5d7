/*
 * Forwards Unity banner load results to the owning UnityBannerAd. Both load outcomes cancel the
 * pending timeout on the owner's Handler, update loaded, and notify the owner's listener, so the
 * task 1 timeout does not report as well. Click, shown and left-application events are ignored.
 */
package app.ads3;

import app.compat.MultiTypeHandler;

import android.os.Handler;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class UnityBannerListener implements BannerView.IListener {
    public final UnityBannerAd owner;

    public UnityBannerListener(UnityBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {

    }




    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        UnityBannerAd holder = owner;

        // loaded is reset so that isAdLoaded reports false after a failure, even if an earlier
        // load had succeeded.
        holder.loaded = false;

        Handler timeoutHandler = holder.timeoutHandler;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        MultiTypeHandler listener = holder.adListener;
        if (listener != null) {
            listener.showNextAd();
        }
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {

    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        UnityBannerAd holder = owner;

        // The timeout is removed first so it cannot later call showNextAd for a banner that did
        // load.
        Handler timeoutHandler = holder.timeoutHandler;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        holder.loaded = true;

        MultiTypeHandler listener = holder.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onBannerShown(BannerView bannerView) {

    }
}
