/*
 * Runs an interstitial waterfall. The constructor turns the configured network names into adapters
 * and keeps only the enabled ones, in list order. index then picks which adapter loadNextAd loads
 * and showAd shows. loadNextAd attaches a failure callback built with this helper and a 4000 ms
 * load timeout before loading. showAd either shows a loading dialog and posts a delayed task that
 * gets the loaded adapter, or asks the listener to finish at once. Once index reaches the list
 * size or ads are off globally, loadNextAd does nothing and showAd only requests finish.
 */
package app.ads2;

import app.ads.callback.AdCallback;
import common.LoadingDialog;
import app.concurrent.ListUpdateRunnable;
import config.AdConfig;
import app.ads4.AdmobInterstitialAdapter;
import app.ads4.FacebookInterstitialAdapter;
import app.ads4.InterstitialAdapter;
import app.ads4.IronSourceInterstitialAdapter;
import app.ads4.NetworkInterstitialAdapter;
import app.ads4.UnityInterstitialAd;
import app.dispatch3.MenuListener;
import model.AdNetworkConfig;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class AdCallbackHelper {
    public final String[] adNetworks;
    public final Activity activity;
    public final AdNetworkConfig adConfig;
    /**
     * Adapters in adNetworks order, one per enabled network. Unknown names and disabled networks
     * are skipped, so positions here need not match positions in adNetworks.
     */
    public final ArrayList ads;
    public InterstitialAdapter currentAd;
    public AdCallback listener;
    public int index = 0;
    public boolean failed = false;
    // Set by the callers that load ahead of time; this helper shows only through showAd.
    public boolean autoShow;
    /**
     * Load timeout handed to each adapter. It is separate from AdConfig.settings.timeoutMs, which
     * sets the delay between the dialog and the show task.
     */
    public final int timeoutMs;

    public final LoadingDialog loadingDialog;
    /**
     * Static, so all instances share it; posts run on the main looper, so the delayed show task
     * runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdCallbackHelper(FragmentActivity activity, String type) {
        this.activity = activity;
        // If this lookup yields null, reading adNetworks on the next line throws
        // NullPointerException.
        adConfig = (AdNetworkConfig) AdConfig.settings.networks.map.get(type);
        adNetworks = adConfig.adNetworks;
        timeoutMs = 4000;
        ads = createAds();
        loadingDialog = new LoadingDialog(activity);
    }

    /**
     * Builds adapters in adNetworks order. For example, networks {ADMOB, UNITY, IRON} with Unity
     * disabled give two adapters, so index 1 then means IronSource, not Unity. LIFTOFF and PANGLE
     * share one adapter class and are told apart by the last argument, 0 or 1.
     */
    public final ArrayList createAds() {
        ArrayList ads = new ArrayList();
        for (String network : adNetworks) {
            Log.d("MyInterAds", "adNetwork: " + network);
            switch (network) {
                case "ADMOB":
                    if (adConfig.admob.enabled)
                        ads.add(new AdmobInterstitialAdapter(activity, adConfig.admob.placementId));
                    break;

                case "UNITY":
                    if (adConfig.unity.enabled)
                        ads.add(new UnityInterstitialAd(activity, adConfig.unity.placementId));
                    break;
                case "LIFTOFF":
                    // The Boolean is unboxed for the test, so a null enabled value throws
                    // NullPointerException.
                    if ((Boolean) adConfig.liftoff.enabled)
                        ads.add(new NetworkInterstitialAdapter(activity, (String) adConfig.liftoff.referenceId, 0));
                    break;
                case "PANGLE":
                    if (adConfig.pangle.enabled)
                        ads.add(new NetworkInterstitialAdapter(activity, adConfig.pangle.placementId, 1));
                    break;
                case "IRON":
                    if ((Boolean) adConfig.iron.enabled)
                        ads.add(new IronSourceInterstitialAdapter(activity, (String) adConfig.iron.placementId));
                    break;
                case "FACEBOOK":
                    if (adConfig.facebook.enabled)
                        ads.add(new FacebookInterstitialAdapter(activity, adConfig.facebook.placementId));
                    break;
            }
        }
        return ads;
    }

    public final void loadNextAd() {
        // With index past the end or ads off, nothing loads and currentAd keeps its previous
        // value; an empty list, as when every network is disabled, always takes this path.
        if (index < ads.size() && AdConfig.adsEnabled) {
            currentAd = (InterstitialAdapter) ads.get(index);
            currentAd.setFailureCallback(new MenuListener(this, 18));
            currentAd.setTimeoutMs(timeoutMs);
            currentAd.loadAd();
        }
    }

    /**
     * The listener is stored even when nothing shows. Because failed is reset on each call, the
     * finish callback fires at most once per call.
     */
    public final void showAd(AdCallback listener) {
        this.listener = listener;
        failed = false;
        // Same bounds and enabled check as loadNextAd; with an empty list the call goes straight
        // to onFinishRequested.
        if (index < ads.size() && AdConfig.adsEnabled) {
            final InterstitialAdapter ad = (InterstitialAdapter) ads.get(index);
            ad.setListener(listener);
            if (ad.isAdLoaded()) {
                // show loading dialog
                if (!activity.isFinishing())
                    loadingDialog.show();
                // The task is posted even when the dialog was skipped for a finishing activity,
                // and it fires after AdConfig.settings.timeoutMs milliseconds with the adapter
                // that was checked as loaded.
                mainHandler.postDelayed(new ListUpdateRunnable(11, this, ad, false), AdConfig.settings.timeoutMs);
            } else if (!failed) {
                failed = true;
                if (this.listener != null)
                    this.listener.onFinishRequested();
            }
        } else if (!failed) {
            failed = true;
            if (this.listener != null)
                this.listener.onFinishRequested();
        }
    }

    /**
     * Takes the config directly and uses AdConfig.defaultNetworks for the order, so this config's
     * enabled flags decide which of those default networks get adapters.
     */
    public AdCallbackHelper(Activity activity, AdNetworkConfig adConfig) {
        this.activity = activity;
        this.adConfig = adConfig;
        adNetworks = AdConfig.defaultNetworks;
        timeoutMs = 4000;
        ads = createAds();
        loadingDialog = new LoadingDialog(activity);
    }
}
