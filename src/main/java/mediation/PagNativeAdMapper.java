/*
 * A plain holder for one mapped ad: the load and native callbacks, the source PAGNativeAd and the
 * assets. Each setter stores its value with no checks, so null is accepted and a later call
 * replaces an earlier one.
 */
package mediation;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/** Maps a mediated Pangle native ad onto the Mobile Ads native assets. */
public final class PagNativeAdMapper {
    public MediationAdLoadCallback loadCallback;
    public MediationNativeAdCallback nativeAdCallback;
    public PAGNativeAd pagNativeAd;
    public String headline;
    public String body;
    public String callToAction;
    public NativeAd.Image icon;
    public boolean overrideClickHandling;
    /**
     * The media and AdChoices views come from the caller; this class neither creates nor attaches
     * them.
     */
    public View mediaView;
    public View adChoicesContent;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public void setOverrideClickHandling(boolean override) {
        this.overrideClickHandling = override;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setAdChoicesContent(View adChoicesContent) {
        this.adChoicesContent = adChoicesContent;
    }
}
