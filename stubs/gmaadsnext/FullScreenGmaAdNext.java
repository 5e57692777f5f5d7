/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package gmaadsnext;

import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;

import app.ads.types.AdInfo2;
import gmaads.FullScreenGmaAd;
import gmasignalsnext.GmaSignalsNext;

/** A SCAR full-screen ad of the second version. */
public class FullScreenGmaAdNext extends FullScreenGmaAd {
    public FullScreenGmaAdNext(Context context, AdInfo2 adInfo, GmaSignalsNext signals, c_2 errorHandler, int kind) {
        super(context, adInfo, signals, errorHandler, kind);
    }
}
