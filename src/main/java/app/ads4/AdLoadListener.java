/*
 * Receives the outcome of a Unity Ads load started by UnityInterstitialAd.loadAd and records it in
 * the manager's loaded flag. Either outcome clears every pending message on the manager's handler,
 * which cancels the timeout that loadAd posted. A failure also hands off to the manager's
 * onLoadFailed.
 */
package app.ads4;

import android.os.Handler;
import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class AdLoadListener implements IUnityAdsLoadListener {
    public final UnityInterstitialAd manager;

    public AdLoadListener(UnityInterstitialAd manager) {
        this.manager = manager;
    }


    @Override
    public final void onUnityAdsAdLoaded(final String placementId) {

        this.manager.loaded = true;
        Handler h = manager.handler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

        this.manager.loaded = false;
        Log.d("MyInterAds", "Unity onUnityAdsFailedToLoad: ");
        this.manager.onLoadFailed();

        Handler h = manager.handler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

    }
}
