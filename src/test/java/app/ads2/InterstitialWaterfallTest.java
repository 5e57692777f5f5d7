/*
 * Runs AdCallbackHelper's interstitial waterfall for hd_home_inter step by step on the main
 * looper, recording each new current ad. It expects the five enabled networks in configured order,
 * with PANGLE left out. It then checks that showAd, with nothing loaded, still calls its
 * continuation on two calls in a row. The loop ends when currentAd is null, the looper is idle, or
 * after 100 steps.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads4.InterstitialAdapter;
import config.AdConfig;
import model.AdNetworkConfig;

/** The interstitial waterfall over the no-fill stand-ins: each network in the configured order, then the callback. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialWaterfallTest {

    @Test
    public void triesEachNetworkInConfiguredOrderThenGoesOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdNetworkConfig config = AdConfig.defaultPlacement();
        // The expected list follows this order exactly, starting with FACEBOOK, so the helper must
        // keep the configured network order.
        config.adNetworks = new String[]{"FACEBOOK", "ADMOB", "IRON", "UNITY", "LIFTOFF", "PANGLE"};
        // PANGLE is disabled, so the attempts should end after LIFTOFF.
        config.pangle.enabled = false;
        AdConfig.settings.networks.map.put("hd_home_inter", config);

        AdCallbackHelper helper = new AdCallbackHelper(activity, "hd_home_inter");
        List<String> tried = new ArrayList<>();
        helper.loadNextAd();
        InterstitialAdapter seen = null;
        // A null currentAd ends the loop, as does an idle looper below.
        for (int step = 0; step < 100 && helper.currentAd != null; step++) {
            if (helper.currentAd != seen) {
                seen = helper.currentAd;
                // NetworkInterstitialAdapter serves more than one network, so its adNetwork is
                // appended; 0 sits where LIFTOFF is configured.
                tried.add(seen.getClass().getSimpleName() + (seen instanceof app.ads4.NetworkInterstitialAdapter
                        ? ((app.ads4.NetworkInterstitialAdapter) seen).adNetwork : ""));
            }
            // Stops once no task is ready to run; delayed tasks are not waited for.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                break;
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertEquals(Arrays.asList("FacebookInterstitialAdapter", "AdmobInterstitialAdapter",
                "IronSourceInterstitialAdapter", "UnityInterstitialAd", "NetworkInterstitialAdapter0"), tried);
        // An index equal to the list size means every entry was tried.
        assertEquals(helper.ads.size(), helper.index);

        // A one-element array lets the lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] wentOn = {false};
        // With nothing loaded, showAd has to call the continuation synchronously, because the flag
        // is asserted right after.
        helper.showAd(() -> wentOn[0] = true);
        assertTrue(wentOn[0]);
        // a second tap with still nothing to show goes on as well
        boolean[] wentOnAgain = {false};
        // The second call must go on too, so the nothing-to-show path cannot depend on state left
        // by the first call.
        helper.showAd(() -> wentOnAgain[0] = true);
        assertTrue(wentOnAgain[0]);
    }
}
