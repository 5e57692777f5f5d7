/*
 * Loads and shows one Google app-open ad at a time for a fixed activity and ad unit id. loadAd
 * starts a request only when none is in flight and no ad is held. OpenAdLoadCallback then fills ad
 * and clears isLoading, while a TimeoutRunnable is posted after timeout milliseconds. showAd gives
 * the ad a FullScreenAdListener, which clears ad and isShowing when the ad closes or fails, so the
 * load-and-show cycle can repeat.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import callbacks.AdResultListener;
import app.tasks.CancelAction;
import music.MusicCache;
import app.ads3.TimeoutRunnable;

public final class OpenAppAdManager implements AdUnit {
    public final Activity activity;
    public final String adUnitId;
    public AppOpenAd ad;
    public AdResultListener listener;
    // Set while a request is in flight
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * Delay in milliseconds before the TimeoutRunnable runs. Set it before loadAd, because the
     * unset value of 0 posts the runnable at once.
     */
    public int timeout;

    public OpenAppAdManager(Activity activity, String adUnitId) {
        this.ad = null;
        this.activity = activity;
        this.adUnitId = adUnitId;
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

    public final void showAd(Activity activity, AdClosedCallback adClosedCallback) {
        // A call made while an ad is showing is ignored, and its callback never runs.
        if (this.isShowing) {
            return;
        }
        Log.d("MyOpenAppAds", "Will show ad.");
        // This needs a loaded ad (isAdLoaded true), because ad is dereferenced without a check.
        // The listener is attached before show() so that dismissal and failure events reach it.
        this.ad.setFullScreenContentCallback(new FullScreenAdListener(this, adClosedCallback));
        this.isShowing = true;
        this.ad.show(activity);
    }

    @Override
    public final void showForIntent(Intent intent, boolean autoPlay) {
        // The activity given at construction is used, not one supplied by the caller.
        Activity activity = this.activity;
        if (intent == null) {
            showAd(activity, new CancelAction(22));
        } else {
            showAd(activity, new MusicCache(15, activity, intent, false));
        }
    }

    @Override
    public final void loadAd() {
        if (this.isLoading || this.ad != null) {
            return;
        }
        this.isLoading = true;
        AppOpenAd.load(this.activity, this.adUnitId, new AdRequest.Builder().build(), new OpenAdLoadCallback(this));
        // new Handler() binds to the calling thread's Looper, so loadAd must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new TimeoutRunnable(this, 16), this.timeout);
    }
}
