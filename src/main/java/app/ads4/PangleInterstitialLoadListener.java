/*
 * Receives Pangle interstitial load results for two owner kinds: kind 0 a
 * NetworkInterstitialAdapter, any other kind a NativeMediationAdapter whose delegate is a
 * PangleInterstitialWrapper. For kind 0, success stores the ad and sets adLoaded. An error logs
 * the code and message, clears adLoaded and AppClass.canShowAds, asks the failure callback for the
 * next ad and cancels the timeout. For the mediation kind, results go to the wrapper's Google
 * Mobile Ads mediation load callback, and errors are first turned into an AdError.
 */
package app.ads4;

import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

import app.dispatch3.MenuListener;
import mediation.NativeMediationAdapter;
import mediation.PangleInterstitialWrapper;
import errors.AdErrorFactory;
import pvm.hd.video.player.AppClass;

public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final int kind;
    public final Object owner;

    public PangleInterstitialLoadListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0:
                NetworkInterstitialAdapter networkInterstitialAdapter = (NetworkInterstitialAdapter) this.owner;
                networkInterstitialAdapter.ad = interstitialAd;
                networkInterstitialAdapter.adLoaded = true;
                break;
            default:
                ((PangleInterstitialWrapper) ((NativeMediationAdapter) this.owner).delegate).interstitialCallback = (MediationInterstitialAdCallback) ((PangleInterstitialWrapper) ((NativeMediationAdapter) this.owner).delegate).loadCallback.onSuccess((PangleInterstitialWrapper) ((NativeMediationAdapter) this.owner).delegate);
                ((PangleInterstitialWrapper) ((NativeMediationAdapter) this.owner).delegate).interstitialAd = interstitialAd;
                break;
        }
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.kind) {
            case 0:
                NetworkInterstitialAdapter networkInterstitialAdapter = (NetworkInterstitialAdapter) this.owner;
                networkInterstitialAdapter.getClass();
                Log.e("MyInterAds Pangle", "Callback --> onError: " + i + ", " + str);
                Log.d("MyInterAds Pangle", "Pangle ad onAdFailedToLoad");
                networkInterstitialAdapter.adLoaded = false;
                AppClass.canShowAds = false;
                MenuListener menuListener = networkInterstitialAdapter.failureCallback;
                if (menuListener != null) {
                    menuListener.showNextAd();
                }
                // Pending timeout posts are removed after showNextAd has run.
                Handler handler = networkInterstitialAdapter.timeoutHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    break;
                }
                break;
            default:
                // The Pangle code and message become an AdError, which is logged at warning level
                // under the mediation adapter's tag and then passed to onFailure.
                AdError adError = AdErrorFactory.createAdError(i, str);
                Log.w(PangleMediationAdapter.TAG, adError.toString());
                ((PangleInterstitialWrapper) ((NativeMediationAdapter) this.owner).delegate).loadCallback.onFailure(adError);
                break;
        }
    }
}
