/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package gmaadsnext;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import gmaads.GmaBannerListener;

/** The banner listener of the second SCAR version. */
public class GmaBannerListenerNext extends GmaBannerListener {
    public GmaBannerListenerNext(ScarBannerAdHandler handler, GmaBannerAdNext ad) {
        super(handler, ad);
    }
}
