/* Stand-in for the Vungle (Liftoff) ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    private BaseAdListener adListener;

    protected BaseAd(Context context, String placementId, AdConfig adConfig) {
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    /** Nothing is ever loaded. */
    public boolean canPlayAd() {
        return false;
    }

    /** Reports no fill after this call has returned, on the main thread, to the listener set by then. */
    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(this, new VungleError(VungleError.NO_SERVE, "No ad available"));
            }
        });
    }
}
