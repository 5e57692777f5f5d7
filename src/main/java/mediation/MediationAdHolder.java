package mediation;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

/** State of a mediated Pangle rewarded ad. */
public final class MediationAdHolder {
    public MediationAdLoadCallback loadCallback;
    public Object rewardedCallback;
    public PAGRewardedAd rewardedAd;
}
