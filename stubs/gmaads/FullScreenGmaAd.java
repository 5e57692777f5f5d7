/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package gmaads;

import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;

import app.ads.types.AdInfo2;
import bridge.InterstitialBridge;

/**
 * A SCAR full-screen ad (kind 0 interstitial, 1 rewarded): what it is built with, its listener wrapper, and (as the
 * wrapper's holder) the loaded GMA ad.
 */
public class FullScreenGmaAd extends InterstitialBridge.AdHolder {
    public final Context context;
    public final AdInfo2 adInfo;
    public final Object signals;
    public final c_2 errorHandler;
    public final int kind;
    public Object listener;

    public FullScreenGmaAd(Context context, AdInfo2 adInfo, Object signals, c_2 errorHandler, int kind) {
        this.context = context;
        this.adInfo = adInfo;
        this.signals = signals;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }
}
