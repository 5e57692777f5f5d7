/*
 * Passes native ad events to a FacebookNativeAdHandler. On success it stores the ad in the
 * handler's static field, marks the handler loaded and notifies the state listener. On error it
 * marks the handler not loaded, reports failure and cancels the pending timeout. Click, impression
 * and media-download events do nothing.
 */
package app.nativead;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import app.media.AdStateListener;

public final class FacebookNativeAdListener
        implements NativeAdListener {
    public final FacebookNativeAdHandler owner;

    public FacebookNativeAdListener(FacebookNativeAdHandler mRef) {
        owner = mRef;
    }

    @Override
    public final void onAdClicked(Ad ad) {}

    @Override
    public final void onAdLoaded(Ad ad) {
        // A static field, so the newest loaded ad is shared by every FacebookNativeAdHandler.
        FacebookNativeAdHandler.nativeAd = (NativeAd) ad;
        FacebookNativeAdHandler mRef = owner;
        mRef.adLoaded = true;
        AdStateListener listener = mRef.listener;
        if (listener != null)
            listener.onAdLoaded();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        FacebookNativeAdHandler mRef = owner;
        mRef.adLoaded = false;
        AdStateListener listener = mRef.listener;
        if (listener != null)
            listener.onAdFailed();

        Handler handler =  mRef.timeoutHandler;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {}

    @Override
    public final void onMediaDownloaded(Ad ad) {}
}
