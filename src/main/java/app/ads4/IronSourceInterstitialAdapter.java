/*
 * Adapts the static IronSource interstitial API to InterstitialAdapter. The constructor registers
 * an ActivityResultCallback of kind 23 as the SDK's interstitial listener. loadAd asks the SDK to
 * load and posts a timeout. Both isAdLoaded and show2 ask the SDK whether an interstitial is ready
 * instead of keeping local state.
 */
package app.ads4;

import android.app.Activity;
import android.os.Handler;

import com.ironsource.mediationsdk.IronSource;

import app.ads.callback.AdCallback;
import app.ads3.TimeoutRunnable;
import app.dispatch2.ActivityResultCallback;
import app.dispatch3.MenuListener;

public final class IronSourceInterstitialAdapter implements InterstitialAdapter {
    public final Activity activity;
    public final String placementName;
    public AdCallback listener;
    public MenuListener failureCallback;
    public Handler timeoutHandler;
    public int timeoutMs;

    public IronSourceInterstitialAdapter(Activity activity, String placementName) {
        this.activity = activity;
        this.placementName = placementName;
        // Registration happens in the constructor, so it precedes any loadAd call on this adapter.
        IronSource.setLevelPlayInterstitialListener(new ActivityResultCallback(this, 23));
    }

    @Override
    public final void setTimeoutMs(int i) {
        this.timeoutMs = i;
    }

    @Override
    public final void show2() {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(this.activity, this.placementName);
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
        return IronSource.isInterstitialReady();
    }

    @Override
    public final void loadAd() {
        IronSource.loadInterstitial();
        Handler handler = new Handler();
        this.timeoutHandler = handler;
        // TimeoutRunnable gets kind 4; the delay is timeoutMs, which stays 0 unless setTimeoutMs
        // ran first.
        handler.postDelayed(new TimeoutRunnable(this, 4), this.timeoutMs);
    }
}
