/*
 * Receives LevelPlay banner events for an IronSourceBannerHandler when kind is 25, and reports
 * them to that handler. A load or a load failure records the result on the handler, tells its
 * AdStateListener, and stops its timeout handler. All other banner events, and every event under
 * another kind, do nothing.
 */
package callbacks;

import android.os.Handler;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import app.media.AdStateListener;
import app.nativead.IronSourceBannerHandler;

/**
 * Shared callbacks; the kind picks the role. 25: the LevelPlay banner listener of an
 * IronSourceBannerHandler in the native waterfall.
 */
public final class PlayerHolder implements LevelPlayBannerListener {
    public final Object target;
    public final int kind;

    public PlayerHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private void finish(boolean loaded) {
        // The handler's adLoaded flag is set before its listener is told, so a listener that reads
        // it sees the new result.
        IronSourceBannerHandler handler = (IronSourceBannerHandler) target;
        handler.adLoaded = loaded;
        AdStateListener listener = handler.listener;
        if (listener != null) {
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed();
            }
        }
        Handler timeoutHandler = handler.timeoutHandler;
        if (timeoutHandler != null) {
            // Clearing all pending callbacks on the handler's timeout handler keeps a queued
            // timeout from running after the result has been reported.
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
        if (kind == 25) {
            finish(true);
        }
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        if (kind == 25) {
            // The error is logged before failure is reported.
            Log.d("MyNativeAds", "IronSource banner onAdLoadFailed: " + error);
            finish(false);
        }
    }

    /**
     * Clicks and screen events need no action here.
     */
    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdLeftApplication(AdInfo adInfo) {
    }

    @Override
    public void onAdScreenPresented(AdInfo adInfo) {
    }

    @Override
    public void onAdScreenDismissed(AdInfo adInfo) {
    }
}
