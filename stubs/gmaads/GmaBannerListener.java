/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package gmaads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/** Hands a SCAR banner's AdView events on to the Unity Ads banner handler. */
public class GmaBannerListener extends AdListener {
    public final ScarBannerAdHandler handler;
    public final GmaBannerAd ad;

    public GmaBannerListener(ScarBannerAdHandler handler, GmaBannerAd ad) {
        this.handler = handler;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        handler.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        handler.onAdFailedToLoad(error.getCode(), error.toString());
    }

    @Override
    public void onAdOpened() {
        handler.onAdOpened();
    }

    @Override
    public void onAdClicked() {
        handler.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        handler.onAdImpression();
    }

    @Override
    public void onAdClosed() {
        handler.onAdClosed();
    }
}
