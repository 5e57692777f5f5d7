/*
 * Tracks an interstitial while it is on screen, holding AppClass.canShowAds true from show start
 * until completion, when the flag is reset and the manager's AdCallback is told to finish.
 */
package app.ads4;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import pvm.hd.video.player.AppClass;

public final class AdShowListener implements IUnityAdsShowListener {
    public final UnityInterstitialAd manager;

    public AdShowListener(UnityInterstitialAd manager) {
        this.manager = manager;
    }

    @Override
    public final void onUnityAdsShowStart(String s) {
        AppClass.canShowAds = true;
    }

    @Override
    public final void onUnityAdsShowClick(String s) {
    }

    @Override
    public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        AppClass.canShowAds = false;
        // Requires setListener to have been called on the manager before show2, since the listener
        // is used without a null check.
        this.manager.listener.onFinishRequested();
    }

    @Override
    public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        // A failed show is handled like a failed load, so the failure callback moves on to the
        // next ad.
        this.manager.loaded = false;
        Log.d("MyInterAds", "onUnityAdsShowFailure: ");
        this.manager.onLoadFailed();
    }
}
