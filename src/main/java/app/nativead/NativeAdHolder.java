/*
 * Loads, binds and shows one native ad from one of two SDKs chosen by mode: mode 0 uses Vungle's
 * NativeAd and any other mode uses Pangle's PAGNativeAd. loadAd starts the request and posts a
 * TimeoutRunnable on a new Handler after delay milliseconds. In Pangle modes AdLoadCallback later
 * sets adLoaded, notifies listener and clears that handler. attachTo inflates layoutId once into
 * inflatedView and, outside mode 0, binds the ad and puts that view into the container. bindViews
 * copies the ad's text and images into the layout and colors them with a static ThemeHelper:
 * darkStyler in mode 0, lightStyler in mode 1.
 */
package app.nativead;

import app.compat.MultiTypeHandler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoMediaView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;
import java.util.List;

import app.media.AdStateListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.util.ThemeHelper;
import app.ads3.TimeoutRunnable;
import music.MusicCache;
import app.dispatch3.MenuListener;

public final class NativeAdHolder implements NativeAdController {
    public final Activity activity;
    public final String placementId;
    public final int layoutId;
    /**
     * A Vungle NativeAd in mode 0, set by loadAd; a PAGNativeAd otherwise, set by AdLoadCallback
     * once loading succeeds. bindViews casts it by mode.
     */
    public Object nativeAd;
    public boolean adLoaded;
    public AdStateListener listener;
    /**
     * Replaced on every loadAd call and null until the first one, which is why the result
     * callbacks check it before clearing it.
     */
    public Handler timeoutHandler;
    /**
     * Milliseconds passed to postDelayed in loadAd; it stays 0 unless setDelay runs first, and
     * then the timeout is posted to run as soon as the looper reaches it.
     */
    public int delay;
    /**
     * Static, so the holder of a mode constructed most recently decides the colors that every
     * holder of that mode uses in bindViews.
     */
    public static ThemeHelper lightStyler, darkStyler;
    /**
     * Cached by attachTo so repeated attaches reuse one inflated layout.
     */
    public View inflatedView;
    public final int mode;


    public NativeAdHolder(Activity activity, String placementId, int layoutId, int mode) {
        this.mode = mode;
        switch (mode) {
            // Mode 1 replaces the shared lightStyler and every other mode replaces darkStyler,
            // each built from this activity.
            case 1:
                this.activity = activity;
                this.placementId = placementId;
                this.layoutId = layoutId;
                lightStyler = new ThemeHelper(activity);
                break;
            default:
                this.activity = activity;
                this.placementId = placementId;
                this.layoutId = layoutId;
                darkStyler = new ThemeHelper(activity);
                break;
        }
    }

    @Override
    public void setDelay(int delay) {
        // Both branches store the same value; it takes effect only if set before loadAd posts the
        // timeout.
        switch (mode) {
            case 0:
                this.delay = delay;
                break;
            default:
                this.delay = delay;
                break;
        }
    }

    @Override
    public void attachTo(ViewGroup container) {
        switch (mode) {
            case 0:
                // Mode 0 only inflates and caches the view here; binding and adding it to a
                // container are left to the caller.
                if (inflatedView == null) {
                    inflatedView = inflateView();
                }
                break;
            default:
                if (inflatedView == null) {
                    inflatedView = inflateView();
                }
                // Binding runs before the view is added, so the container shows an already filled
                // layout.
                bindViews(inflatedView);

                // Clearing the container first leaves the ad view as its only child; inflatedView
                // must have no other parent here, because addView rejects a child that already has
                // one.
                container.removeAllViews();
                container.addView(inflatedView);
                break;
        }
    }

    @Override
    public void loadAd() {
        switch (mode) {
            case 0:
                NativeAd vungleNativeAd = new NativeAd(activity, placementId);
                nativeAd = vungleNativeAd;
                // The listener wraps this holder so Vungle load events can reach it.
                vungleNativeAd.setAdListener(new MultiTypeHandler(this, 22));
                vungleNativeAd.load(null);

                // The no-argument Handler binds to the calling thread's Looper, so loadAd must run
                // on a thread that has one, normally the main thread.
                timeoutHandler = new Handler();
                timeoutHandler.postDelayed(new TimeoutRunnable(this, 12), delay);
                break;
            default:
                PAGNativeRequest request = new PAGNativeRequest();
                // Mode 0 of AdLoadCallback sends the success or error back into this holder.
                AdLoadCallback callback = new AdLoadCallback(this, 0);

                PAGNativeAd.loadAd(placementId, request, callback);

                timeoutHandler = new Handler();
                timeoutHandler.postDelayed(new TimeoutRunnable(this, 13), delay);
                break;
        }
    }

    @Override
    public void bindViews(View view) {
        switch (mode) {
            case 0: {
                NativeAd nativeAd = (NativeAd) this.nativeAd;
                // Binding is skipped, leaving the inflated layout untouched, when no ad exists yet
                // or the ad cannot be played.
                if (nativeAd != null && nativeAd.canPlayAd()) {
                    ImageView iconView = view.findViewById(R.id.ad_app_icon);
                    MediaView mediaView = view.findViewById(R.id.ad_media);
                    Button ctaBtn = view.findViewById(R.id.ad_call_to_action);
                    TextView title = view.findViewById(R.id.ad_headline);
                    TextView description = view.findViewById(R.id.ad_body);
                    TextView rating = view.findViewById(R.id.ad_stars);
                    TextView sponsored = view.findViewById(R.id.ad_sponsored);

                    // Only the icon, media and call-to-action views are registered as clickable;
                    // the text views are not.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(iconView);
                    clickableViews.add(mediaView);
                    clickableViews.add(ctaBtn);

                    // Đăng ký view để tracking và clicking
                    nativeAd.registerViewForInteraction(
                            (FrameLayout) view,
                            mediaView,
                            iconView,
                            clickableViews
                    );

                    // Set content
                    title.setText(nativeAd.getAdTitle());
                    description.setText(nativeAd.getAdBodyText());
                    rating.setText("Rating: " + nativeAd.getAdStarRating());
                    sponsored.setText(nativeAd.getAdSponsoredText());

                    // Call to action
                    ctaBtn.setText(nativeAd.getAdCallToActionText());
                    ctaBtn.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);

                    // Styling runs after the content is set, so the theme colors override any
                    // colors the layout declares.
                    darkStyler.setAdsBackground(view.findViewById(R.id.layout_ads_holder));
                    darkStyler.setHighlightBackground(view.findViewById(R.id.ad_info_area));
                    darkStyler.setTextColorFromTheme(view.findViewById(R.id.ad_info_area));
                    title.setTextColor(darkStyler.normalColor);
                    rating.setTextColor(darkStyler.normalColor);
                    sponsored.setTextColor(darkStyler.normalColor);
                    description.setTextColor(darkStyler.normalColor);
                    darkStyler.setGradientBackground(ctaBtn);
                    ctaBtn.setTextColor(darkStyler.textColor);
                }
                break;
            }
            default: {
                PAGNativeAd pagNativeAd = (PAGNativeAd) nativeAd;
                PAGNativeAdData ad;
                // A holder whose load has not succeeded still has a null nativeAd, so ad stays
                // null and the first use of ad in the block below throws.
                if (pagNativeAd != null) {
                    ad = pagNativeAd.getNativeAdData();
                } else {
                    ad = null;
                }
                ImageView ic_ad_logo = null;
                FrameLayout mediaLayout = null;
                ImageView iconView = null;
                TextView title = null;
                TextView description = null;
                Button ctaBtn = null;
                PAGImageItem iconObj = null;
                // Any exception here, including a null ad, a missing view id or a logo view that
                // is not an ImageView, is printed and ends binding before the icon, button text
                // and media are set.
                try {
                    title = view.findViewById(R.id.pag_ad_title);
                    description = view.findViewById(R.id.pag_ad_desc);
                    mediaLayout = view.findViewById(R.id.pag_media_layout);
                    iconView = view.findViewById(R.id.pag_icon);
                    ic_ad_logo = view.findViewById(R.id.ad_logo);
                    ImageView ic_ad_icon = view.findViewById(R.id.ad_icon);
                    ctaBtn = view.findViewById(R.id.pag_call_to_action);

                    ImageView adLogoView = (ImageView) ad.getAdLogoView();
                    // The ad's logo drawable is copied into the layout's own ad_icon view.
                    ic_ad_icon.setImageDrawable(((ImageView) ad.getAdLogoView()).getDrawable());

                    lightStyler.setAdsBackground(view.findViewById(R.id.layout_ads_holder));
                    lightStyler.setHighlightBackground(view.findViewById(R.id.ad_info_area));
                    lightStyler.setTextColorFromTheme(view.findViewById(R.id.ad_info_area));
                    lightStyler.setTextColorNormal(title);
                    lightStyler.setTextColorNormal(description);
                    lightStyler.setGradientBackground(ctaBtn);
                    ctaBtn.setTextColor(lightStyler.textColor);

                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(mediaLayout);

                    // The root view and the media layout act as general click areas, while the
                    // call-to-action button goes in a separate list; MusicCache wraps this holder
                    // and the ad data as the interaction listener.
                    List<View> allClickViews = new ArrayList<>();
                    allClickViews.add(view);
                    allClickViews.addAll(clickableViews);

                    List<View> actionButtons = new ArrayList<>();
                    actionButtons.add(ctaBtn);

                    ((PAGNativeAd) nativeAd).registerViewForInteraction((ViewGroup) view, allClickViews, actionButtons, ic_ad_logo, new MusicCache(14, this, ad));

                    title.setText(ad.getTitle());
                    description.setText(ad.getDescription());

                    iconObj = ad.getIcon();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                Context context = this.activity;
                try {
                    // Glide loads the icon URL with the application context, so the request
                    // follows the application's lifecycle rather than the activity's; nothing is
                    // loaded when the ad has no icon or URL.
                    if (iconObj != null && iconObj.getImageUrl() != null) {
                        Glide.with(context.getApplicationContext())
                                .load(iconObj.getImageUrl())
                                .into(iconView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // Button text
                    String callToAction = ad.getButtonText();
                    // TextUtils.isEmpty covers both null and "", so either falls back to the
                    // default call-to-action string.
                    ctaBtn.setText(TextUtils.isEmpty(callToAction) ? context.getString(R.string.page_ads_cta_default) : callToAction);

                    // Media view

                    if (mediaLayout != null) {
                        View mediaView = ad.getMediaView();
                        // Only video media gets a listener; image media is added as is.
                        if (mediaView instanceof PAGVideoMediaView) {
                            ((PAGVideoMediaView) mediaView).setVideoAdListener(new MenuListener(this, 22));
                        }

                        // The media view is moved in only when it has no parent, which avoids the
                        // exception addView throws otherwise; if it is already attached elsewhere,
                        // the layout keeps its old content.
                        if (mediaView != null && mediaView.getParent() == null) {
                            mediaLayout.removeAllViews();
                            mediaLayout.addView(mediaView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            }
        }
    }

    @Override
    public void setListener(AdStateListener listener) {
        switch (mode) {
            case 0:
                this.listener = listener;
                break;
            default:
                this.listener = listener;
                break;
        }
    }

    @Override
    public boolean isAdLoaded() {
        // Both branches return the same flag, so the answer does not depend on mode.
        switch (mode) {
            case 0:
                return adLoaded;
            default:
                return adLoaded;
        }
    }

    @Override
    public View inflateView() {
        switch (mode) {
            case 0:
                // With a null root the layout's own root layout parameters are not applied, so
                // attachTo's addView gives the view the container's default parameters.
                return LayoutInflater.from(activity).inflate(layoutId, null);
            default:
                return LayoutInflater.from(activity).inflate(layoutId, null);
        }
    }
}
