/*
 * Handles Google Mobile Ads interstitial load results for three owner kinds chosen by type: 0 an
 * AdmobInterstitialAdapter, 1 an InterstitialBridge, any other value an InterstitialRelay. For
 * type 0 it keeps the adapter's adLoaded and loadedAd in step and cancels the adapter's timeout
 * handler. On failure it also lowers AppClass.canShowAds and asks the failure callback for the
 * next ad. For bridge and relay owners it forwards the result to the owner's listener, installs
 * the owner's content callback on the ad and stores the ad in the owner's holder.
 */
package app.ads4;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.types.AdLoadedListener;
import app.dispatch3.MenuListener;
import bridge.InterstitialBridge;
import pvm.hd.video.player.AppClass;
import relay.InterstitialRelay;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The value 0, 1 or anything else fixes which class owner is cast to in both callbacks.
     */
    public final int type;
    public final Object owner;

    public InterstitialLoadCallback(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                AdmobInterstitialAdapter admobInterstitialAdapter = (AdmobInterstitialAdapter) this.owner;
                admobInterstitialAdapter.getClass();
                Log.d("MyInterAds", "admob ad onAdFailedToLoad");
                // Both fields are reset, so isAdLoaded reports false and show2 has nothing to
                // show.
                admobInterstitialAdapter.adLoaded = false;
                admobInterstitialAdapter.loadedAd = null;
                AppClass.canShowAds = false;
                MenuListener menuListener = admobInterstitialAdapter.failureCallback;
                if (menuListener != null) {
                    menuListener.showNextAd();
                }
                // Pending timeout posts are removed only after showNextAd has run.
                Handler handler = admobInterstitialAdapter.timeoutHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    break;
                }
                break;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialBridge) this.owner).listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialRelay) this.owner).listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.type) {
            case 0:
                AdmobInterstitialAdapter admobInterstitialAdapter = (AdmobInterstitialAdapter) this.owner;
                admobInterstitialAdapter.adLoaded = true;
                admobInterstitialAdapter.loadedAd = interstitialAd;
                Log.d("MyInterAds", "admob inter onAdLoaded");
                // This callback, not the adapter, is passed as owner; FullScreenAdCallback type 0
                // follows its owner field back to the adapter.
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
                Handler handler = admobInterstitialAdapter.timeoutHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    break;
                }
                break;
            case 1:
                super.onAdLoaded(interstitialAd);
                InterstitialBridge interstitialBridge = (InterstitialBridge) this.owner;
                // The listener is told before the ad is stored in holder.ad, while loadedListener
                // below runs after it is stored.
                interstitialBridge.listener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(interstitialBridge.contentCallback);
                interstitialBridge.holder.ad = interstitialAd;
                AdLoadedListener adLoadedListener = interstitialBridge.loadedListener;
                if (adLoadedListener != null) {
                    adLoadedListener.onAdLoaded();
                }
                break;
            // Covers type 2 and any other value besides 0 and 1.
            default:
                super.onAdLoaded(interstitialAd);
                InterstitialRelay interstitialRelay = (InterstitialRelay) this.owner;
                interstitialRelay.listener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(interstitialRelay.contentCallback);
                interstitialRelay.holder.ad = interstitialAd;
                AdLoadedListener adLoadedListener2 = interstitialRelay.loadedListener;
                if (adLoadedListener2 != null) {
                    adLoadedListener2.onAdLoaded();
                }
                break;
        }
    }
}
