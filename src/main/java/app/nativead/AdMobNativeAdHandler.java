/*
 * Loads a native ad through the Google Mobile Ads SDK for one ad unit and layout, and renders it.
 * loadAd drops the previous ad and starts a request. AdMobNativeAdListener handles the loaded ad,
 * and an AdLoadListener is set as the loader's ad listener. loadAd then posts a TimeoutRunnable on
 * a new Handler after refreshInterval milliseconds. Once the ad arrives, the inflated layout is
 * passed to bindViews, which wires the asset views, applies theme colors, and fills each asset or
 * hides it when absent. Call setDelay before loadAd, because the delay is read when the timeout is
 * posted.
 */
package app.nativead;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads3.AdLoadListener;
import app.ads3.TimeoutRunnable;
import app.media.AdStateListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.util.ThemeHelper;

public final class AdMobNativeAdHandler implements NativeAdController {
    public final Activity activity;

    public final String adUnitId;

    /**
     * Milliseconds before the load timeout runs; the default 0 posts it for the next pass of the
     * message loop.
     */
    public int refreshInterval;

    /**
     * Set true by AdMobNativeAdListener when an ad arrives, and read through isAdLoaded.
     */
    public boolean adLoaded;

    public final int layoutId;

    public AdStateListener listener;

    public View adView;

    /**
     * The current ad: null from the start of loadAd until the load callback, so bindViews needs a
     * completed load.
     */
    public NativeAd nativeAd;

    /**
     * Static, so every instance uses the ThemeHelper of the most recently constructed handler.
     */
    public static ThemeHelper helper;

    /**
     * Replaced on each loadAd; the listener clears its queue once an ad arrives.
     */
    public Handler timeoutHandler;

    public AdMobNativeAdHandler(Activity activity, String adUnitId, int layoutId) {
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
        // Inflates the layout on the first call only and caches it; this method does not bind the
        // view or add it to adContainer.
        if (adView == null) {
            adView = inflateView();
        }
    }

    @Override
    public final void bindViews(View view) {
        NativeAd nativeAd = this.nativeAd;
        // The view must be a NativeAdView whose layout holds the ad_* ids below, or the casts and
        // lookups fail.
        NativeAdView adView = (NativeAdView) view;
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_rating_bar));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        helper.setAdsBackground(adView.findViewById(R.id.constraintAds));
        helper.setHighlightBackground(adView.findViewById(R.id.ad_badge_tag));
        helper.setTextColorFromTheme((TextView) adView.findViewById(R.id.ad_badge_tag));
        helper.setTextColorNormal((TextView) adView.findViewById(R.id.ad_headline));
        helper.setTextColorNormal((TextView) adView.findViewById(R.id.ad_price));
        helper.setTextColorNormal((TextView) adView.findViewById(R.id.ad_store));
        helper.setTextColorNormal((TextView) adView.findViewById(R.id.ad_body));
        helper.setTextColorNormal((TextView) adView.findViewById(R.id.ad_advertiser));
        helper.setGradientBackground(adView.findViewById(R.id.ad_call_to_action));
        helper.setTextColorFromTheme((TextView) adView.findViewById(R.id.ad_call_to_action));
        // Body, call-to-action and icon views are used without null checks, so the layout must
        // contain them. Their content decides visibility: for example, a null body sets the body
        // view to GONE, so it takes no space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Price, store, rating and advertiser views may be missing from the layout, so each view
        // is null-checked before its content is.
        if (adView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }
        if (adView.getStoreView() != null) {
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        }
        if (adView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }
        if (adView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }
        // setNativeAd ties the filled view to the ad, so it runs after every asset has been set.
        adView.setNativeAd(nativeAd);
        // Video callbacks are attached only when the media holds video content.
        VideoController video = nativeAd.getMediaContent().getVideoController();
        if (video.hasVideoContent()) {
            video.setVideoLifecycleCallbacks(new EmptyVideoLifecycleCallbacks());
        }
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
        // Destroyed and cleared before the new request, so the previous ad is no longer held while
        // the next one loads.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
        AdLoader adLoader  = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new AdMobNativeAdListener(this))
                .withAdListener(
                        new AdLoadListener(this, 1))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        // A new Handler on each call, bound to the calling thread's Looper, so loadAd must run on
        // a thread that has a Looper, such as the main thread.
        timeoutHandler = new Handler();
        Runnable runnable = new TimeoutRunnable(this, 9);
        // For example, setDelay(5000) then loadAd runs the timeout 5 seconds later unless the
        // listener removes it first.
        timeoutHandler.postDelayed(runnable, refreshInterval);
    }
}
