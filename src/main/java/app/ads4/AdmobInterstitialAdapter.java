/*
 * Adapts a Google Mobile Ads interstitial to InterstitialAdapter. loadAd starts the SDK load with
 * an InterstitialLoadCallback of type 0 and posts a timeout. That callback fills adLoaded and
 * loadedAd, cancels the timeout and attaches a FullScreenAdCallback, which clears loadedAd once
 * the ad is dismissed or fails to show. show2 displays only a stored ad. Call setTimeoutMs,
 * setListener and setFailureCallback before loadAd, because the load and show callbacks read those
 * fields.
 */
package app.ads4;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.callback.AdCallback;
import app.ads3.TimeoutRunnable;
import app.dispatch3.MenuListener;

public final class AdmobInterstitialAdapter implements InterstitialAdapter {
    public final Activity activity;
    public final String adUnitId;
    public boolean adLoaded = false;
    public AdCallback listener;
    public MenuListener failureCallback;
    public Handler timeoutHandler;
    public int timeoutMs;
    public InterstitialAd loadedAd;

    public AdmobInterstitialAdapter(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    @Override
    public final void setTimeoutMs(int i) {
        this.timeoutMs = i;
    }

    @Override
    public final void show2() {
        InterstitialAd interstitialAd = this.loadedAd;
        if (interstitialAd != null) {
            interstitialAd.show(this.activity);
        }
    }

    @Override
    public final void setFailureCallback(MenuListener menuListener) {
        this.failureCallback = menuListener;
    }

    @Override
    public final void setListener(AdCallback adCallback) {
        this.listener = adCallback;
    }

    @Override
    public final boolean isAdLoaded() {
        return this.adLoaded;
    }

    @Override
    public final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, 0);
        InterstitialAd.load(this.activity, this.adUnitId, adRequest, interstitialLoadCallback);
        // new Handler() binds to the calling thread's Looper, so loadAd must run on a thread that
        // has one.
        Handler handler = new Handler();
        this.timeoutHandler = handler;
        handler.postDelayed(new TimeoutRunnable(this, 2), this.timeoutMs);
    }
}
