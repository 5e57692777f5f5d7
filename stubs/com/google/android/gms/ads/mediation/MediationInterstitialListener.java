/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members the code calls. */
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    default void onAdClicked(AbstractAdViewAdapter adapter) {
    }

    default void onAdLoaded(AbstractAdViewAdapter adapter) {
    }

    default void onAdLeftApplication(AbstractAdViewAdapter adapter) {
    }

    default void onAdFailedToLoad(AbstractAdViewAdapter adapter, AdError error) {
    }
}
