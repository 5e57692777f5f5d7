/*
 * Takes a loaded native ad for an AdMobNativeAdHandler: it marks the handler loaded, stores the
 * ad, notifies the state listener, then cancels the pending load timeout.
 */
package app.nativead;

import android.os.Handler;

import com.google.android.gms.ads.nativead.NativeAd;

import app.media.AdStateListener;

public final class AdMobNativeAdListener
        implements NativeAd.OnNativeAdLoadedListener {
    public final AdMobNativeAdHandler owner;

    public AdMobNativeAdListener(AdMobNativeAdHandler ref) {
        owner = ref;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdMobNativeAdHandler owner = this.owner;
        owner.adLoaded = true;
        owner.nativeAd = nativeAd;
        AdStateListener listener = owner.listener;
        if (listener != null)
            listener.onAdLoaded();

        // Removing all callbacks keeps the posted TimeoutRunnable from firing after a successful
        // load; the null check covers a handler not yet created.
        Handler handler = owner.timeoutHandler;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

    }
}
