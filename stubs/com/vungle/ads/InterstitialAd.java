/* Stand-in for the Vungle (Liftoff) ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.vungle.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
        super(context, placementId, adConfig);
    }

    public void play(Context context) {
    }
}
