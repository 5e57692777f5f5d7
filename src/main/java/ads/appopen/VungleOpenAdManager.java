/*
 * Loads and plays a Vungle interstitial for a fixed activity and ad unit id. loadAd creates a
 * fresh InterstitialAd, attaches a MenuListener bound to this manager, starts the load, and posts
 * a TimeoutRunnable after timeout milliseconds. showAd records autoPlay and the finish callback on
 * the manager, marks it as showing, and plays the ad only when the SDK reports it playable.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAd;

import callbacks.AdResultListener;
import runnables.CancelRunnable;
import app.media.LaunchAction;
import app.dispatch3.MenuListener;
import app.ads3.TimeoutRunnable;

public final class VungleOpenAdManager implements AdUnit {
    public final Activity activity;
    public final String adUnitId;
    public boolean autoPlay;
    public InterstitialAd ad;
    public AdResultListener listener;
    public boolean isShowing = false;
    public int timeout;
    /**
     * The finish callback from the latest showAd call that was not ignored; it stays on the
     * manager rather than being passed to play().
     */
    public AdFinishedCallback pendingCallback;

    public VungleOpenAdManager(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public final boolean isAdLoaded() {
        BaseAd currentAd = this.ad;
        // Loaded means the SDK reports the ad as playable, not merely that an instance exists,
        // because loadAd sets ad before loading finishes.
        return currentAd != null && currentAd.canPlayAd();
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

    public final void showAd(Activity activity, AdFinishedCallback adFinishedCallback, boolean autoPlay) {
        // autoPlay is recorded before the isShowing check, so it changes even on calls that are
        // then ignored.
        this.autoPlay = autoPlay;
        if (this.isShowing) {
            return;
        }
        this.pendingCallback = adFinishedCallback;
        Log.d("MyOpenAppAds", "Liftoff Will show ad.");
        this.isShowing = true;
        BaseAd currentAd = this.ad;
        // The missing or unplayable case returns after isShowing and pendingCallback have already
        // been set.
        if (currentAd == null || !currentAd.canPlayAd()) {
            return;
        }
        this.ad.play(activity);
    }

    @Override
    public final void showForIntent(Intent intent, boolean autoPlay) {
        Activity activity = this.activity;
        if (intent == null) {
            this.autoPlay = autoPlay;
            showAd(activity, new CancelRunnable(22), autoPlay);
        } else {
            this.autoPlay = autoPlay;
            showAd(activity, new LaunchAction(14, activity, intent), autoPlay);
        }
    }

    @Override
    public final void loadAd() {
        com.vungle.ads.AdConfig adConfig = new com.vungle.ads.AdConfig();
        Activity activity = this.activity;
        String adUnitId = this.adUnitId;
        InterstitialAd newAd = new InterstitialAd(activity, adUnitId, adConfig);
        // There is no in-flight check: each call builds a new InterstitialAd and replaces ad,
        // including one that has already loaded.
        this.ad = newAd;
        newAd.setAdListener(new MenuListener(this, 23));
        this.ad.load(null);
        // new Handler() binds to the calling thread's Looper, so loadAd must run on a thread that
        // has one.
        new Handler().postDelayed(new TimeoutRunnable(this, 17), this.timeout);
    }
}
