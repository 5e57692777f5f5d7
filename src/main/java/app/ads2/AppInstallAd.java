/*
 * Manages app-open ads as a list of per-network managers tried by index. The FragmentActivity
 * constructor builds managers for the enabled ADMOB, LIFTOFF and PANGLE entries of the
 * hd_resume_open config, with a 6000 ms timeout. The other constructor builds one for every such
 * name it is given, with fixed ids and a 4000 ms timeout. loadAd loads the manager at index with a
 * listener built from this object; showAd shows it for a pending intent once it has loaded;
 * onOpenAdDismissed loads again. An out-of-range index is reset to 0 by showAd, and by loadAd when
 * its check passes.
 */
package app.ads2;

import ads.appopen.AdUnit;
import ads.appopen.OpenAppAdManager;
import ads.appopen.PangleOpenAdManager;
import ads.appopen.VungleOpenAdManager;
import common.LoadingDialog;
import config.AdConfig;
import app.dispatch2.MultiRoleHandler;
import model.AdNetworkConfig;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class AppInstallAd {
    public final Activity activity;
    public final ArrayList ads;
    public AdUnit currentAd;
    public final AdNetworkConfig adConfig;
    public int index = 0;
    public final int timeoutMs;
    /**
     * When true, the next showAd call with an in-range index clears the flag and shows nothing.
     */
    public boolean skipNext = false;

    public AppInstallAd(FragmentActivity activity) {
        super();
        this.activity = activity;
        this.timeoutMs = 6000;
        this.adConfig = (AdNetworkConfig) AdConfig.settings.networks.map.get("hd_resume_open");
        String[] networks = adConfig.adNetworks;

        new LoadingDialog(activity);
        String admobUnitId = adConfig.admob.placementId;
        String pangleId = adConfig.pangle.placementId;
        String liftoffId = (String) adConfig.liftoff.referenceId;
        ArrayList ads = new ArrayList();
        // Names other than ADMOB, LIFTOFF and PANGLE are ignored, so a config listing only UNITY
        // leaves the list empty.
        for (String network : networks) {
            switch (network) {

                case "ADMOB":
                    if (adConfig.admob.enabled)
                        ads.add(new OpenAppAdManager(activity, admobUnitId));
                    break;
                case "LIFTOFF":
                    // The Boolean is unboxed here, so a null enabled value throws
                    // NullPointerException.
                    if ((Boolean) adConfig.liftoff.enabled)
                        ads.add(new VungleOpenAdManager(activity, liftoffId));
                    break;
                case "PANGLE":
                    if (adConfig.pangle.enabled)
                        ads.add(new PangleOpenAdManager(activity, pangleId));
                    break;
            }
        }
        this.ads = ads;
    }

    public AppInstallAd(Activity act, String[] adNetworks) {
        this.activity = act;
        this.timeoutMs = 4000;
        // adConfig stays null on this path; none of the methods in this class read it.
        this.adConfig = null;
        new LoadingDialog(act);
        final String admobId = "YOUR_ADMOB_AD_UNIT_ID";
        final String pangleId = "YOUR_PANGLE_PLACEMENT_ID";
        final String liftoffId = "YOUR_LIFTOFF_PLACEMENT_ID";
        final ArrayList ads = new ArrayList();
        // No enabled check on this path, so each matching name adds a manager and a repeated name
        // adds a second one.
        for (String adNetwork : adNetworks) {
            switch (adNetwork) {

                case "ADMOB":
                    ads.add(new OpenAppAdManager(act, admobId));
                    break;
                case "LIFTOFF":
                    ads.add(new VungleOpenAdManager(act, liftoffId));
                    break;
                case "PANGLE":
                    ads.add(new PangleOpenAdManager(act, pangleId));
                    break;
            }
        }

        this.ads = ads;
    }

    public final void loadAd() {

        // Loading and the index reset happen only when this static check returns true; otherwise
        // the call does nothing.
        if (com.bumptech.glide.c_2.n()) {
            // Example: with two managers and index 2, nothing loads and index becomes 0, so the
            // next call loads the first manager.
            if (index < ads.size() && AdConfig.adsEnabled) {
                currentAd = (AdUnit) ads.get(index);
                currentAd.setTimeout(timeoutMs);
                currentAd.setListener(new MultiRoleHandler(this, 20));
                currentAd.loadAd();
                return;
            }
            // no network left: start over from the first one
            index = 0;
        }
    }

    /**
     * z is passed unchanged to showForIntent. A manager that has not loaded yet is skipped
     * silently, and nothing is queued to show later.
     */
    public final void showAd(Intent intentPending, boolean z) {
        // The reset to 0 happens only on the out-of-range path; skipNext is not consumed there.
        if (index < ads.size()) {

            if (skipNext) {
                skipNext = false;
                return;
            }

            AdUnit nextAd = (AdUnit) ads.get(index);
            if (nextAd.isAdLoaded()) {
                nextAd.showForIntent(intentPending, z);
            }
            return;
        }
        // no network left: start over from the first one
        index = 0;
    }

    /** The app-open ad shown on return to the app was closed: load the next one for the next return. */
    public final void onOpenAdDismissed() {
        // Goes through loadAd, so the same static check and out-of-range reset apply.
        loadAd();
    }
}
