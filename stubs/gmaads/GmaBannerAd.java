/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package gmaads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.banners.BannerView;

import app.ads.types.AdInfo2;
import results.ResultHandler;

/** A SCAR banner: when its start runs (onResult), its AdView goes into the host BannerView and loads. */
public class GmaBannerAd implements ResultHandler {
    public final Context context;
    public final AdInfo2 adInfo;
    public final Object signals;
    public final c_2 errorHandler;
    public final int kind;
    public BannerView bannerView;
    public int width;
    public int height;
    public AdView adView;
    public GmaBannerListener listener;

    public GmaBannerAd(Context context, AdInfo2 adInfo, Object signals, c_2 errorHandler, int kind) {
        this.context = context;
        this.adInfo = adInfo;
        this.signals = signals;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        adView.setAdUnitId(adInfo.url);
        adView.setAdSize(new AdSize(width, height));
        adView.setAdListener(listener);
        bannerView.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
