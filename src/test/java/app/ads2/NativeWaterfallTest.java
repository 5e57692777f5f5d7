/*
 * Drives a NativeAdView through its ad waterfall on Robolectric's paused main looper, running one
 * queued task at a time and recording each new controller the view puts in currentAd. The
 * placement config lists six network names and turns Facebook off. The test expects four
 * controllers in a fixed order. After that, the waterfall index must sit at the end of its ad
 * list, and the container must be GONE with no children.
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

import app.nativead.NativeAdController;
import app.nativead.NativeAdHolder;
import config.AdConfig;
import model.AdNetworkConfig;

/** The native waterfall over the no-fill stand-ins: each known network once, in order, then the container hides. */
@RunWith(RobolectricTestRunner.class)
public class NativeWaterfallTest {

    @Test
    public void triesEachNetworkOnceThenHidesTheContainer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdNetworkConfig config = AdConfig.defaultPlacement();
        // Six names go in but four entries are expected below, so the asserted order is tied to
        // this exact array and the Facebook flag.
        config.adNetworks = new String[]{"IRON", "UNITY", "ADMOB", "LIFTOFF", "PANGLE", "FACEBOOK"};
        config.facebook.enabled = false;
        // Registers the config under the same placement key the view is built with; settings is
        // static, so the entry outlives this test within the JVM.
        AdConfig.settings.networks.map.put("hd_intro_native", config);
        FrameLayout container = new FrameLayout(activity);

        NativeAdView nativeAd = new NativeAdView(activity, container, "hd_intro_native", 0, 0, 0, 0, false);
        List<String> tried = new ArrayList<>();
        nativeAd.loadBanner();
        NativeAdController seen = null;
        // The 100-step cap makes a waterfall that keeps rescheduling fail the assertions instead
        // of hanging the test.
        for (int step = 0; step < 100; step++) {
            // A reference comparison, so an entry is added only when a different controller object
            // is swapped in; holders get their mode appended so two NativeAdHolder steps stay
            // apart, e.g. NativeAdHolder0 then NativeAdHolder1.
            if (nativeAd.currentAd != seen) {
                seen = nativeAd.currentAd;
                tried.add(seen.getClass().getSimpleName()
                        + (seen instanceof NativeAdHolder ? ((NativeAdHolder) seen).mode : ""));
            }
            // Stops only when nothing is runnable now and no delayed task is scheduled either,
            // which is when the waterfall has nothing left to do.
            if (shadowOf(Looper.getMainLooper()).isIdle()
                    && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
                break;
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertEquals(Arrays.asList("IronSourceBannerHandler", "AdMobNativeAdHandler", "NativeAdHolder0",
                "NativeAdHolder1"), tried);
        // An index equal to ads.size means every entry of the waterfall was tried.
        assertEquals(nativeAd.ads.size(), nativeAd.index);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
