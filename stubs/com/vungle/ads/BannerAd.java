/* Stand-in for the Vungle (Liftoff) ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.vungle.ads;

import android.content.Context;
import android.view.View;

public class BannerAd extends BaseAd {
    public BannerAd(Context context, String placementId, BannerAdSize adSize) {
        super(context, placementId, new AdConfig());
    }

    /** Nothing is ever loaded, so there is no banner view to hand out. */
    public View getBannerView() {
        return null;
    }
}
