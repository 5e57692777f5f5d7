package app.ads3;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.media.AdStateListener;
import app.nativead.AdMobNativeAdHandler;

/**
 * AdMob ad listeners; the kind picks the role. 1: the native loader's listener of an
 * AdMobNativeAdHandler: a failed load clears the loaded flag, moves the waterfall on and cancels the
 * timeout.
 */
public final class AdLoadListener extends AdListener {
    public final Object owner;
    public final int kind;

    public AdLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 1: {
                AdMobNativeAdHandler handler = (AdMobNativeAdHandler) owner;
                Log.d("MyNativeAds", "admob native onAdFailedToLoad: " + error.getMessage());
                handler.adLoaded = false;
                AdStateListener listener = handler.listener;
                if (listener != null) {
                    listener.onAdFailed();
                }
                Handler timeoutHandler = handler.timeoutHandler;
                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                }
                return;
            }
            default:
                return;
        }
    }
}
