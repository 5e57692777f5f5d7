/*
 * Common operations of every network's rewarded-ad wrapper.
 */
package ads.reward;

import app.dispatch2.MultiRoleHandler;

public interface RewardedAdWrapper {
    void showAd();

    void setTimeout(int millis);

    void setCallback(MultiRoleHandler callback);

    boolean isAdLoaded();

    void loadAd();
}
