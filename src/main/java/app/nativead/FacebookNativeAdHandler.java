/*
 * Loads a native ad through the Facebook ads SDK and renders it into an inflated NativeAdLayout.
 * loadAd starts the request with a FacebookNativeAdListener, which stores the loaded ad in the
 * static nativeAd field, and posts a TimeoutRunnable after refreshInterval milliseconds. attachTo
 * inflates the layout once, binds the current ad into it and puts it in place of the container's
 * contents. Because nativeAd and helper are static, every instance binds the most recently loaded
 * ad with the most recently created theme helper.
 */
package app.nativead;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

import app.ads3.TimeoutRunnable;
import app.media.AdStateListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.util.ThemeHelper;

public final class FacebookNativeAdHandler implements NativeAdController {
    public final int layoutId;

    public int refreshInterval;
    public final Activity activity;

    public static ThemeHelper helper;

    public boolean adLoaded;

    public View adView;
    public final String adUnitId;

    public AdStateListener listener;

    public Handler timeoutHandler;

    /**
     * Null until the first successful load in the process; attachTo and bindViews need it set.
     */
    public static NativeAd nativeAd;

    public FacebookNativeAdHandler(Activity activity, String adUnitId, int layoutId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        helper = new ThemeHelper(activity);
    }

    @Override
    public final void setDelay(int delay) {
        refreshInterval = delay;
    }

    @Override
    public final void attachTo(ViewGroup adContainer) {
        // The layout is inflated on the first attach and reused after that, and it is rebound on
        // every attach.
        View adView = this.adView;
        if (adView == null) {
            adView = inflateView();
            this.adView = adView;
        }
        bindViews(adView);
        // Clearing first leaves one ad view in the container. Adding a view that already has a
        // parent throws IllegalStateException, so a reused view must not still sit in another
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    @Override
    public final void bindViews(View view) {
        NativeAdLayout view2 = (NativeAdLayout) view;
        // Detaches the ad from any earlier view before it is registered again at the end, so
        // repeated binds of the same ad start clean.
        nativeAd.unregisterView();
        LinearLayout adChoicesContainer = view2.findViewById(R.id.ad_choices_container);
        NativeAd nativeAd = FacebookNativeAdHandler.nativeAd;

        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, view2);
        // The old options view is removed, so repeated binds leave exactly one AdOptionsView at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = view2.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = view2.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = view2.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = view2.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = view2.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = view2.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = view2.findViewById(R.id.native_ad_call_to_action);
        helper.setAdsBackground(view2.findViewById(R.id.constraintAds));
        helper.setHighlightBackground(view2.findViewById(R.id.ad_badge_tag));
        helper.setTextColorFromTheme((TextView) view2.findViewById(R.id.ad_badge_tag));
        helper.setTextColorNormal(nativeAdTitle);
        helper.setTextColorNormal(nativeAdBody);
        helper.setTextColorNormal(sponsoredLabel);
        helper.setTextColorNormal(nativeAdSocialContext);
        helper.setGradientBackground(nativeAdCallToAction);
        // The call-to-action text color comes straight from helper.textColor instead of
        // setTextColorFromTheme.
        nativeAdCallToAction.setTextColor(helper.textColor);
        nativeAdTitle.setText(FacebookNativeAdHandler.nativeAd.getAdvertiserName());
        nativeAdBody.setText(FacebookNativeAdHandler.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(FacebookNativeAdHandler.nativeAd.getAdSocialContext());
        // The button is hidden when the ad has no call to action, and its text is set either way.
        nativeAdCallToAction.setVisibility(
                FacebookNativeAdHandler.nativeAd.hasCallToAction() ?
                        View.VISIBLE : View.GONE);
        nativeAdCallToAction.setText(FacebookNativeAdHandler.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(FacebookNativeAdHandler.nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable, along with the media and
        // icon views passed separately.
        ArrayList<View> ctas = new ArrayList<>();
        ctas.add(nativeAdTitle);
        ctas.add(nativeAdCallToAction);
        FacebookNativeAdHandler.nativeAd.registerViewForInteraction(view2, nativeAdMedia, nativeAdIcon, ctas);
    }

    @Override
    public final void setListener(AdStateListener adStateListener) {
        listener = adStateListener;
    }

    @Override
    public final View inflateView() {
        return LayoutInflater.from(activity)
                .inflate(layoutId, null);
    }

    @Override
    public final boolean isAdLoaded() {
        return adLoaded;
    }

    @Override
    public final void loadAd() {
        NativeAdBase nativeAd = new NativeAd(activity, adUnitId);
        FacebookNativeAdListener nativeAdListener = new FacebookNativeAdListener(this);
        NativeAdBase.NativeLoadAdConfig nativeLoadAdConfig = nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener).build();
        nativeAd.loadAd(nativeLoadAdConfig);
        // The Handler is bound to the calling thread's Looper; the listener's error path clears
        // it, which cancels the timeout.
        timeoutHandler = new Handler();
        Runnable runnable = new TimeoutRunnable(this, 10);
        timeoutHandler.postDelayed(runnable, refreshInterval);
    }
}
