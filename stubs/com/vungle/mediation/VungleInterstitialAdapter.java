/*
 * Stand-in for the AdMob Vungle interstitial adapter (an ad SDK, not rebuilt) as app.callbacks.CallbackWrapper's
 * Vungle role reports to it: k(adapter) is its mediation listener, null until one is set.
 */
package com.vungle.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter extends AbstractAdViewAdapter {
    public MediationInterstitialListener listener;

    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
