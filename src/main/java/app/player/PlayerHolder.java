/*
 * Relays Vungle interstitial events to a NetworkInterstitialAdapter when kind is 23; for any other
 * kind every callback does nothing. Load success or failure sets the adapter's adLoaded flag and
 * clears its timeoutHandler, and a failure also asks failureCallback for the next ad. Ad start
 * sets the shared AppClass.canShowAds flag to true; end and either failure set it to false, and
 * end or a play failure tells the adapter's listener to finish.
 */
package app.player;

import android.os.Handler;

import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;

import app.ads4.NetworkInterstitialAdapter;
import app.dispatch3.MenuListener;
import pvm.hd.video.player.AppClass;

/**
 * Shared callbacks; the kind picks the role and how target is cast.
 * 23: the Liftoff interstitial listener of a NetworkInterstitialAdapter.
 */
public final class PlayerHolder implements InterstitialAdListener {
    public final Object target;
    public final int kind;

    public PlayerHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Removes every callback and message on the adapter's handler (the null token matches all); a
     * null handler is skipped.
     */
    private static void removeTimeout(NetworkInterstitialAdapter adapter) {
        Handler handler = adapter.timeoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        if (kind == 23) {
            NetworkInterstitialAdapter adapter = (NetworkInterstitialAdapter) target;
            // Marked loaded before the handler is cleared, so the adapter already reads as loaded
            // when its pending messages are removed.
            adapter.adLoaded = true;
            removeTimeout(adapter);
        }
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
        if (kind == 23) {
            AppClass.canShowAds = true;
        }
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {
        if (kind == 23) {
            NetworkInterstitialAdapter adapter = (NetworkInterstitialAdapter) target;
            AppClass.canShowAds = false;
            if (adapter.listener != null) {
                adapter.listener.onFinishRequested();
            }
        }
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
        if (kind == 23) {
            NetworkInterstitialAdapter adapter = (NetworkInterstitialAdapter) target;
            // adLoaded is cleared before showNextAd runs, so anything checking the adapter during
            // that call sees it as not loaded.
            adapter.adLoaded = false;
            AppClass.canShowAds = false;
            MenuListener failureCallback = adapter.failureCallback;
            if (failureCallback != null) {
                failureCallback.showNextAd();
            }
            removeTimeout(adapter);
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
        if (kind == 23) {
            NetworkInterstitialAdapter adapter = (NetworkInterstitialAdapter) target;
            AppClass.canShowAds = false;
            if (adapter.listener != null) {
                adapter.listener.onFinishRequested();
            }
        }
    }
}
