/*
 * Serves as one object for several callback interfaces. The kind decides which methods act and
 * what target is cast to, and a method called under a kind it does not handle does nothing. The
 * interstitial role tracks AppClass.canShowAds over the ad's life: true once the ad opens, false
 * after it closes or fails to load or show. A load failure hands over to the adapter's
 * failureCallback and clears its timeout. A close or a failed show calls the adapter's listener,
 * so the flow waiting on the ad carries on.
 */
package app.dispatch2;

import android.os.Handler;

import java.util.List;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import android.content.Intent;

import app.ads.callback.AdCallback;
import app.ads4.IronSourceInterstitialAdapter;
import app.dispatch3.MenuListener;
import app.contract.songs.SongListView;
import app.music.presenter.AlbumListLoader;
import app.music.presenter.VideoListLoader;
import app.music.ui.AlbumFragment;
import pvm.hd.video.player.AppClass;
import pvm.hd.video.player.activity.IntroActivity;
import pvm.hd.video.player.activity.LanguageActivity;

/**
 * Shared callbacks; the kind picks the role and how target is cast.
 * 14: after the language screen's interstitial, the intro follows.
 * 23: the LevelPlay interstitial listener of an IronSourceInterstitialAdapter.
 * 7: the device's songs loaded for the songs screen; 6: the albums loaded for the albums screen.
 */
public final class ActivityResultCallback implements LevelPlayInterstitialListener, AdCallback {
    public final Object target;
    public final int kind;

    public ActivityResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A loader's list arrived (on the main thread). */
    public void onListLoaded(List list) {
        // A null view means no screen is attached, and the list is then dropped.
        if (kind == 7) {
            Object view = ((VideoListLoader) target).view;
            if (view != null) {
                ((SongListView) view).showSongs(list);
            }
        } else if (kind == 6) {
            Object view = ((AlbumListLoader) target).view;
            if (view != null) {
                ((AlbumFragment) view).showAlbums(list);
            }
        }
    }

    @Override
    public void onFinishRequested() {
        // The intro starts first, then the language screen finishes, so back does not return to
        // it.
        if (kind == 14) {
            LanguageActivity activity = (LanguageActivity) target;
            activity.startActivity(new Intent(activity, IntroActivity.class));
            activity.finish();
        }
    }

    /**
     * Clears every pending message on the adapter's handler, which includes its load timeout. A
     * null handler is skipped.
     */
    private static void removeTimeout(IronSourceInterstitialAdapter adapter) {
        Handler handler = adapter.timeoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        if (kind == 23) {
            // A ready ad only cancels the timeout; the flag and the listeners wait for the ad to
            // open or close.
            removeTimeout((IronSourceInterstitialAdapter) target);
        }
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        if (kind == 23) {
            IronSourceInterstitialAdapter adapter = (IronSourceInterstitialAdapter) target;
            AppClass.canShowAds = false;
            MenuListener failureCallback = adapter.failureCallback;
            if (failureCallback != null) {
                // Moves the waterfall on at once rather than waiting for the timeout. The
                // failureCallback is a MenuListener, which acts here only when its kind is 18.
                failureCallback.showNextAd();
            }
            removeTimeout(adapter);
        }
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        if (kind == 23) {
            // Marks an interstitial as on screen.
            AppClass.canShowAds = true;
        }
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        if (kind == 23) {
            IronSourceInterstitialAdapter adapter = (IronSourceInterstitialAdapter) target;
            AppClass.canShowAds = false;
            // A failed show is handled like a close, so the flow waiting on the ad proceeds.
            if (adapter.listener != null) {
                adapter.listener.onFinishRequested();
            }
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        if (kind == 23) {
            IronSourceInterstitialAdapter adapter = (IronSourceInterstitialAdapter) target;
            // The flag is cleared before the listener runs, so whatever the listener starts sees
            // no ad on screen.
            AppClass.canShowAds = false;
            if (adapter.listener != null) {
                adapter.listener.onFinishRequested();
            }
        }
    }
}
