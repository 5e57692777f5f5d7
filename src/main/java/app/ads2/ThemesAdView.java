/*
 * Drives rewarded ads for the hd_theme_reword config through a list of per-network wrappers chosen
 * by index. The constructor builds wrappers for the enabled networks in config order. loadAd and
 * showAd both set listener as the wrapper's callback, so listener should be assigned before either
 * call, or the wrapper gets null. showAd shows a loading dialog and posts a delayed task with the
 * loaded wrapper, or calls proceed on the listener when nothing has loaded.
 */
package app.ads2;

import app.concurrent.ListUpdateRunnable;
import common.LoadingDialog;
import config.AdConfig;
import app.dispatch2.MultiRoleHandler;
import model.AdNetworkConfig;
import ads.reward.AdMobRewardedAd;
import ads.reward.FacebookRewardedAd;
import ads.reward.IronSourceRewardedAd;
import ads.reward.PangleRewardedAd;
import ads.reward.RewardedAdWrapper;
import ads.reward.UnityRewardedAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class ThemesAdView {
    public final Activity activity;
    public final AdNetworkConfig adConfig;
    public final ArrayList ads;
    /**
     * Never assigned in this class, so it starts null; both loadAd and showAd read it.
     */
    public MultiRoleHandler listener;
    public int index = 0;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LoadingDialog loadingDialog;
    public final int timeoutMs;


    public ThemesAdView(Activity activity) {
        this.activity = activity;
        this.adConfig = (AdNetworkConfig) AdConfig.settings.networks.map.get("hd_theme_reword");
        String[] networks = adConfig.adNetworks;

        this.timeoutMs = 4000;
        ArrayList ads = new ArrayList();
        for (String adNetwork : networks) {
            switch (adNetwork) {

                case "ADMOB":
                    if (adConfig.admob.enabled)
                        ads.add(new AdMobRewardedAd(activity, adConfig.admob.placementId));
                    break;
                case "IRON":
                    if ((Boolean) adConfig.iron.enabled)
                        ads.add(new IronSourceRewardedAd((String) adConfig.iron.placementId));
                    break;
                case "FACEBOOK":
                    if (adConfig.facebook.enabled)
                        ads.add(new FacebookRewardedAd(activity, adConfig.facebook.placementId));
                    break;
                // LIFTOFF and PANGLE both use PangleRewardedAd and are told apart by the last
                // argument, 0 or 1.
                case "LIFTOFF":
                    if ((Boolean) adConfig.liftoff.enabled)
                        ads.add(new PangleRewardedAd(activity, (String) adConfig.liftoff.referenceId, 0));
                    break;
                case "PANGLE":
                    if (adConfig.pangle.enabled)
                        ads.add(new PangleRewardedAd(activity, adConfig.pangle.placementId, 1));
                    break;
                // The Unity wrapper also takes the global gameId and testMode from
                // AdConfig.settings.
                case "UNITY":
                    if (adConfig.unity.enabled)
                        ads.add(new UnityRewardedAd(activity, AdConfig.settings.gameId, AdConfig.settings.testMode, adConfig.unity.placementId));
                    break;
            }
        }
        this.ads = ads;
        this.loadingDialog = new LoadingDialog(activity);
    }

    /**
     * Unlike showAd, this checks AdConfig.adsEnabled, so with ads off nothing loads.
     */
    public final void loadAd() {
        if (index < ads.size() && AdConfig.adsEnabled) {
            RewardedAdWrapper nextAd = (RewardedAdWrapper) ads.get(index);
            nextAd.setCallback(listener);
            nextAd.setTimeout(timeoutMs);
            nextAd.loadAd();
        }
    }

    /**
     * Shows the rewarded ad of the current network when it has loaded, after the loading dialog has
     * shown for the configured delay; when it has not, the listener proceeds without an ad.
     */
    public final void showAd() {
        // With index past the end, neither the dialog nor proceed happens, so the caller gets no
        // callback from this call.
        if (index < ads.size()) {
            RewardedAdWrapper nextAd = (RewardedAdWrapper) ads.get(index);
            nextAd.setCallback(listener);
            if (nextAd.isAdLoaded()) {
                if (!activity.isFinishing()) {
                    loadingDialog.show();
                }
                // The posted task gets this view and the wrapper. Its delay is
                // AdConfig.settings.timeoutMs, not the 4000 ms load timeout.
                mainHandler.postDelayed(new ListUpdateRunnable(12, this, nextAd, false), AdConfig.settings.timeoutMs);
            } else if (listener != null) {
                listener.proceed();
            }
        }
    }
}
