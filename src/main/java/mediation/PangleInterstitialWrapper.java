/*
 * A plain holder for one interstitial load: the load callback, the interstitial callback and the
 * Pangle ad. Each stays null until the code using it sets it.
 */
package mediation;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

/** State of a mediated Pangle interstitial ad. */
public final class PangleInterstitialWrapper {
    public MediationAdLoadCallback loadCallback;
    public MediationInterstitialAdCallback interstitialCallback;
    public PAGInterstitialAd interstitialAd;
}
