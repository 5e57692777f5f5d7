/*
 * Loads and shows one Pangle app-open ad at a time for a fixed activity and placement id. loadAd
 * sends a request only when none is in flight and no ad is held. It passes a kind-0
 * PangleLoadListener, which stores the ad and clears isLoading, and posts a TimeoutRunnable after
 * timeout milliseconds. showAd attaches an AdStateListener that carries the dismiss callback, then
 * shows the ad and marks the manager as showing.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import app.media.AdStateListener;
import app.media.LaunchAdAction;
import handlers.CloseAction;
import callbacks.AdResultListener;
import app.ads3.TimeoutRunnable;

public final class PangleOpenAdManager implements AdUnit {
    public final Activity activity;
    public final String placementId;
    public PAGAppOpenAd ad;
    public AdResultListener listener;
    // Set while a request is in flight
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * Delay in milliseconds for the posted TimeoutRunnable; the unset value of 0 posts it at once.
     */
    public int timeout;

    public PangleOpenAdManager(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public final boolean isAdLoaded() {
        return this.ad != null;
    }

    @Override
    public final boolean isShowing() {
        return this.isShowing;
    }

    @Override
    public final void setListener(AdResultListener adResultListener) {
        this.listener = adResultListener;
    }

    @Override
    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void showAd(Activity activity, DismissCallback dismissCallback) {
        // Calls made while showing return without using their dismiss callback.
        if (this.isShowing) {
            return;
        }
        Log.d("MyOpenAppAds pangle", "Will show ad.");
        PAGAppOpenAd currentAd = this.ad;
        if (currentAd != null) {
            // The listener is attached before show() so it receives the ad's interaction events.
            // It is given this manager and the dismiss callback.
            currentAd.setAdInteractionListener(new AdStateListener(16, this, dismissCallback, false));
            this.ad.show(activity);
        }
        this.isShowing = true;
    }

    @Override
    public final void showForIntent(Intent intent, boolean autoPlay) {
        Activity activity = this.activity;
        if (intent == null) {
            showAd(activity, new CloseAction(23));
        } else {
            showAd(activity, new LaunchAdAction(14, activity, intent, false));
        }
    }

    @Override
    public final void loadAd() {
        if (this.isLoading || this.ad != null) {
            return;
        }
        this.isLoading = true;
        PAGAppOpenRequest request = new PAGAppOpenRequest();
        // This is the request's own limit of 3000, separate from the Handler delay, which comes
        // from timeout.
        request.setTimeout(3000);
        // Kind 0 makes the listener treat this manager as its owner and write ad and isLoading
        // back onto it.
        PAGAppOpenAd.loadAd(this.placementId, request, new PangleLoadListener(this, 0));
        // new Handler() binds to the calling thread's Looper, so loadAd must run on a thread that
        // has one.
        new Handler().postDelayed(new TimeoutRunnable(this, 18), this.timeout);
    }
}
