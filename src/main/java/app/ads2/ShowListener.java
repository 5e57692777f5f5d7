package app.ads2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.reward.AdMobRewardedAd;

/**
 * Reward listeners; the kind picks the role. 1: the user earned the reward of an AdMobRewardedAd,
 * so the theme change is allowed.
 */
public final class ShowListener implements OnUserEarnedRewardListener {
    public final Object owner;
    public final int kind;

    public ShowListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        switch (kind) {
            case 1: {
                AdMobRewardedAd ad = (AdMobRewardedAd) owner;
                if (ad.callback != null) {
                    ad.callback.enableThemeChange();
                }
                return;
            }
            default:
                return;
        }
    }
}
