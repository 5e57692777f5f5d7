/*
 * Receives Pangle app-open load results for one of two owners, chosen by kind. Kind 0 updates a
 * PangleOpenAdManager: a success stores the ad, and both outcomes clear isLoading. Any other kind
 * serves the mediation path. There a success reports to the Google load callback and keeps the
 * Pangle ad on the adapter's PangleAdCallbacks, and an error is turned into an AdError, logged,
 * and reported as a load failure.
 */
package ads.appopen;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

import errors.AdErrorFactory;
import mediation.NativeMediationAdapter;
import mediation.PangleAdCallbacks;

public final class PangleLoadListener implements PAGAppOpenAdLoadListener {
    // 0: owner is a PangleOpenAdManager, otherwise a NativeMediationAdapter
    public final int kind;
    /**
     * Cast according to kind; if kind and the owner's type don't match, the first callback throws
     * ClassCastException.
     */
    public final Object owner;

    public PangleLoadListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(PAGAppOpenAd appOpenAd) {
        switch (this.kind) {
            case 0:
                PangleOpenAdManager pangleOpenAdManager = (PangleOpenAdManager) this.owner;
                Log.d("MyOpenAppAds pangle", "Pangle onAdLoaded.");
                // The request is over; with ad set, loadAd refuses until the ad is shown.
                pangleOpenAdManager.ad = appOpenAd;
                pangleOpenAdManager.isLoading = false;
                return;
            default:
                NativeMediationAdapter nativeMediationAdapter = (NativeMediationAdapter) this.owner;
                PangleAdCallbacks pangleAdCallbacks = (PangleAdCallbacks) nativeMediationAdapter.adCallbacks;
                // onSuccess receives the PangleAdCallbacks object itself, and its result is kept
                // as appOpenAdCallback. The Pangle ad is stored only after this returns.
                pangleAdCallbacks.appOpenAdCallback = (MediationAppOpenAdCallback) pangleAdCallbacks.loadCallback.onSuccess(pangleAdCallbacks);
                ((PangleAdCallbacks) nativeMediationAdapter.adCallbacks).pagAppOpenAd = appOpenAd;
                return;
        }
    }

    @Override
    public final void onError(int code, String message) {
        switch (this.kind) {
            case 0:
                ((PangleOpenAdManager) this.owner).isLoading = false;
                return;
            default:
                // The Pangle error code and message are wrapped in an AdError so the Google load
                // callback can take them.
                AdError error = AdErrorFactory.createAdError(code, message);
                Log.w(PangleMediationAdapter.TAG, error.toString());
                ((PangleAdCallbacks) ((NativeMediationAdapter) this.owner).adCallbacks).loadCallback.onFailure(error);
                return;
        }
    }
}
