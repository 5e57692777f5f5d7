/*
 * Wraps one Unity Ads interstitial placement behind InterstitialAdapter. The constructor starts
 * SDK initialization. loadAd then requests the ad and arms a timeout on a fresh Handler, which
 * AdLoadListener cancels on either result, and show2 displays the ad only once loaded is true.
 * Failures of init, load or show all pass through onLoadFailed, which clears AppClass.canShowAds
 * and asks the failure callback for the next ad.
 */
package app.ads4;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import app.ads.callback.AdCallback;
import app.ads3.TimeoutRunnable;
import app.dispatch3.MenuListener;
import pvm.hd.video.player.AppClass;

public final class UnityInterstitialAd implements InterstitialAdapter {
    /**
     * The activity.
     */
    public final Activity activity;
    public Handler handler;
    /**
     * Timeout for loadAd in milliseconds; it stays 0 unless setTimeoutMs is called first, in which
     * case the timeout runnable is posted with no delay.
     */
    public int delayMillis;
    /**
     * The ad unit ID.
     */
    public final String placementId;
    public boolean loaded = false;
    public boolean initialized = false;
    public MenuListener adListener;
    public AdCallback listener;


    @Override
    public final void setTimeoutMs(int timeoutMs) {
        this.delayMillis = timeoutMs;
    }

    @Override
    public final void show2() {


        // Without a completed load this call does nothing and no callback fires.
        if (this.loaded) {

            UnityAdsShowOptions options = new UnityAdsShowOptions();

            AdShowListener listner = new AdShowListener(this);
            UnityAds.show(this.activity, this.placementId, options, listner);
        }
    }


    @Override
    public final void setFailureCallback(MenuListener ref) {
        this.adListener = ref;
    }

    @Override
    public final void setListener(AdCallback callback) {
        this.listener = callback;
    }


    public final void onLoadFailed() {
        AppClass.canShowAds = false;
        if (adListener != null) {
            this.adListener.showNextAd();
        } else {
            Log.d("MyInterAds", "onAdLoadFailed: Null Ob");
        }


    }

    @Override
    public final boolean isAdLoaded() {
        return this.loaded;
    }


    public UnityInterstitialAd(Activity activity, String unitId) {
        this.activity = activity;
        this.placementId = unitId;
        String gameId = "UNITY_GAME_ID";
        boolean testMode = false;

        UnityAds.initialize(activity, gameId, testMode, new UnityAdsInitListener(this));
    }

    @Override
    public final void loadAd() {

        // Until initialized is set, each call fails at once through onLoadFailed without
        // contacting the SDK.
        if (this.initialized) {
            AdLoadListener listner = new AdLoadListener(this);
            UnityAds.load(this.placementId, listner);

            this.handler = new Handler();
            this.handler.postDelayed(new TimeoutRunnable(this, 7), this.delayMillis);

        } else {
            Log.d("MyInterAds", "not Init: ");
            this.onLoadFailed();
        }

    }
}
