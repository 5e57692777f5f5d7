/*
 * Drives BannerAdView2 through its waterfall for one placement. It runs main-looper tasks one at a
 * time and records each new current ad. With LIFTOFF disabled among six configured networks, it
 * expects five attempts in configured order, the index to end at the list size, and the container
 * hidden. The loop stops once the looper is idle with no scheduled task, or after 100 steps.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads3.BannerAdController;
import app.ads3.NativeAdsHolder;
import config.AdConfig;
import model.AdNetworkConfig;

/** The banner waterfall over the no-fill stand-ins: each enabled network once, in order, then the container hides. */
@RunWith(RobolectricTestRunner.class)
public class BannerWaterfallTest {

    @Test
    public void triesEachNetworkOnceThenHidesTheContainer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdNetworkConfig config = AdConfig.defaultPlacement();
        // Six networks in a fixed order; LIFTOFF is disabled next, so it should drop out of the
        // attempts.
        config.adNetworks = new String[]{"UNITY", "ADMOB", "IRON", "LIFTOFF", "PANGLE", "FACEBOOK"};
        config.liftoff.enabled = Boolean.FALSE;
        // Putting the config into the shared static map is how the banner finds it by placement
        // name.
        AdConfig.settings.networks.map.put("hd_music_banner", config);
        FrameLayout container = new FrameLayout(activity);

        BannerAdView2 banner = new BannerAdView2(activity, container, "hd_music_banner", false);
        List<String> tried = new ArrayList<>();
        banner.loadNextAd();
        BannerAdController seen = null;
        // The 100-step cap ends the loop even if tasks keep rescheduling.
        for (int step = 0; step < 100; step++) {
            // An entry is recorded only when currentAd changes, so an ad that stays current across
            // several tasks counts once.
            if (banner.currentAd != seen) {
                seen = banner.currentAd;
                // NativeAdsHolder serves more than one network, so its kind is appended; in the
                // expected order, 0 and 1 fall where IRON and PANGLE are configured.
                tried.add(seen.getClass().getSimpleName()
                        + (seen instanceof NativeAdsHolder ? ((NativeAdsHolder) seen).kind : ""));
            }
            // Idle with a zero next-task time means nothing is runnable and nothing delayed is
            // waiting.
            if (shadowOf(Looper.getMainLooper()).isIdle()
                    && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
                break;
            }
            // One task per step, so every intermediate currentAd can be observed.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertEquals(Arrays.asList("UnityBannerAd", "AdmobBannerHolder", "NativeAdsHolder0", "NativeAdsHolder1",
                "FacebookBannerHolder"), tried);
        // An index equal to adList's size means the waterfall went past its last entry.
        assertEquals(banner.adList.size(), banner.index);
        // With no network filling, the container ends up GONE.
        assertEquals(View.GONE, container.getVisibility());
    }
}
