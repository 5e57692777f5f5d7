/*
 * A plain holder with public fields and no methods; each field stays null until the mediation code
 * sets it.
 */
package mediation;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

/** State of a mediated Pangle app-open ad. */
public final class PangleAdCallbacks {
    public MediationAdLoadCallback loadCallback;
    public MediationAppOpenAdCallback appOpenAdCallback;
    public PAGAppOpenAd pagAppOpenAd;
}
