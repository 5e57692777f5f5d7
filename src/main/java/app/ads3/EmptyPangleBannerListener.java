/*
 * Implements the Pangle banner interaction callbacks as no-ops, so clicks, dismissals and shows
 * are accepted and ignored.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

public final class EmptyPangleBannerListener implements PAGBannerAdInteractionListener {
    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdDismissed() {

    }

    @Override
    public final void onAdShowed() {

    }
}
