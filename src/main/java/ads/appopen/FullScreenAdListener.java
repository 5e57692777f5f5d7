/*
 * Receives Google Mobile Ads full-screen callbacks for two kinds of ad and routes each one by
 * kind, which the chosen constructor fixes. For an app-open ad it clears its OpenAppAdManager's ad
 * and isShowing once the ad closes or fails, runs the caller's close callback, and then notifies
 * either the app-wide ad manager (on dismissal) or the manager's listener (on failure). For a
 * mediated interstitial it forwards open and close events to a MediationInterstitialListener, with
 * the adapter as the source.
 */
package ads.appopen;

import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import pvm.hd.video.player.AppClass;
import callbacks.AdResultListener;

public final class FullScreenAdListener extends FullScreenContentCallback {
    // 0: app-open ad of an OpenAppAdManager, 1: mediated interstitial
    public final int kind;
    /**
     * Kind 0: the OpenAppAdManager; kind 1: the MediationInterstitialListener. Each callback casts
     * it according to kind.
     */
    public final Object owner;
    /**
     * Kind 0: the AdClosedCallback to run; kind 1: the AbstractAdViewAdapter that is reported as
     * the event source.
     */
    public final Object target;

    public FullScreenAdListener(OpenAppAdManager openAppAdManager, AdClosedCallback adClosedCallback) {
        this.kind = 0;
        this.owner = openAppAdManager;
        this.target = adClosedCallback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                OpenAppAdManager openAppAdManager = (OpenAppAdManager) this.owner;
                // Clearing ad lets the manager's loadAd, which refuses while an ad is held, fetch
                // a new one, and clearing isShowing lets showAd run again.
                openAppAdManager.ad = null;
                openAppAdManager.isShowing = false;
                Log.d("MyOpenAppAds", "onAdDismissedFullScreenContent.");
                ((AdClosedCallback) this.target).onClosed();
                // This runs after the caller's close callback, and only on dismissal, not on a
                // failure to show.
                AppClass.adManager.onOpenAdDismissed();
                return;
            default:
                ((MediationInterstitialListener) this.owner).onAdClosed((AbstractAdViewAdapter) this.target);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                OpenAppAdManager openAppAdManager = (OpenAppAdManager) this.owner;
                openAppAdManager.ad = null;
                openAppAdManager.isShowing = false;
                Log.d("MyOpenAppAds", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                ((AdClosedCallback) this.target).onClosed();
                // The listener is optional; with none set, the failure is only logged.
                AdResultListener adResultListener = openAppAdManager.listener;
                if (adResultListener != null) {
                    adResultListener.onAdFailedToShow();
                    return;
                }
                return;
            default:
                // Mediated interstitials get no forwarding of show failures; the base class
                // handling applies.
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // Kind 0 only logs here; isShowing was already set by OpenAppAdManager.showAd
                // before show().
                Log.d("MyOpenAppAds", "onAdShowedFullScreenContent.");
                return;
            default:
                ((MediationInterstitialListener) this.owner).onAdOpened((AbstractAdViewAdapter) this.target);
                return;
        }
    }

    /**
     * The adapter is stored as target and the listener as owner, which is what the casts in the
     * kind-1 branches expect.
     */
    public FullScreenAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.kind = 1;
        this.target = abstractAdViewAdapter;
        this.owner = mediationInterstitialListener;
    }
}
