/*
 * Serves as one Runnable type for many deferred jobs: the taskId chosen at construction picks a
 * switch branch that casts target to the matching type. Most branches are load timeouts for ad
 * wrappers. The wrapper posts this runnable on a Handler, and when it fires the branch checks that
 * wrapper's own loaded state and asks the registered listener or callback to move on if nothing
 * arrived. Some of these branches instead clear the wrapper's timeout Handler when the ad did
 * load. The other branches deliver a null result, push pending LiveData, settle a ViewPager, step
 * an auto-scroll animation, register a Glide request manager with its lifecycle, or rebuild a
 * MediaView.
 */
package app.ads3;

import app.ads4.UnityInterstitialAd;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataAccess;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerSettle;
import com.bumptech.glide.RequestManagerAccess;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

// Runs the timeout check or deferred callback selected by taskId against target.
public final class TimeoutRunnable implements Runnable {
    /**
     * Each branch casts this to its own type, so it must match what taskId expects or run() throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Values 0 through 29 each have a case; any other value falls to the default branch, which
     * treats target as a MediaView.
     */
    public final int taskId;

    public TimeoutRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns right after its work, and the default branch is last, so exactly one
        // branch runs per call.
        switch (taskId) {
            case 0:
                NativeAdsHolder holder0 = (NativeAdsHolder) target;
                // The timeout acts only when the load callback has not set loaded yet; a late fire
                // after a successful load does nothing.
                if (!holder0.loaded && holder0.listener != null) {
                    Log.d("MyBannerAds Pangle", "run: Pangle TimeOut");
                    holder0.listener.showNextAd();
                }
                return;
            case 1:
                // Posted by UnityBannerAd.loadAd after timeoutMillis; UnityBannerListener removes
                // it on load or failure, so an unloaded banner here means neither callback came in
                // time.
                UnityBannerAd holder1 = (UnityBannerAd) target;
                if (!holder1.loaded && holder1.adListener != null) {
                    holder1.adListener.showNextAd();
                }
                return;
            case 2:
                app.ads4.AdmobInterstitialAdapter holder2 = (app.ads4.AdmobInterstitialAdapter) target;
                // Not loaded means the timeout won, and the failure callback moves on to the next
                // ad; loaded means the load arrived first, so the rest of the timeout Handler's
                // queue is cleared.
                if (!holder2.adLoaded) {
                    app.dispatch3.MenuListener failureCallback = holder2.failureCallback;
                    if (failureCallback != null) {
                        failureCallback.showNextAd();
                    }
                } else {
                    Handler timeoutHandler0 = holder2.timeoutHandler;
                    if (timeoutHandler0 != null) {
                        // removeCallbacksAndMessages(null) drops every callback and message queued
                        // on that Handler, not only this runnable.
                        timeoutHandler0.removeCallbacksAndMessages(null);
                    }
                }
                return;
            case 3:
                app.ads4.FacebookInterstitialAdapter holder3 = (app.ads4.FacebookInterstitialAdapter) target;
                // The loaded state is read from the Facebook ad object itself rather than from a
                // flag on the adapter.
                if (!holder3.ad.isAdLoaded()) {
                    app.dispatch3.MenuListener failureCallback0 = holder3.failureCallback;
                    if (failureCallback0 != null) {
                        failureCallback0.showNextAd();
                    }
                } else {
                    Handler timeoutHandler1 = holder3.timeoutHandler;
                    if (timeoutHandler1 != null) {
                        timeoutHandler1.removeCallbacksAndMessages(null);
                    }
                }
                return;
            case 4:
                app.ads4.IronSourceInterstitialAdapter holder4 = (app.ads4.IronSourceInterstitialAdapter) target;
                // getClass() throws NullPointerException for a null target, because the readiness
                // check below is static and never touches the adapter.
                holder4.getClass();
                // Readiness comes from the IronSource SDK as a whole, not from this adapter
                // instance.
                if (!com.ironsource.mediationsdk.IronSource.isInterstitialReady()) {
                    app.dispatch3.MenuListener failureCallback1 = holder4.failureCallback;
                    if (failureCallback1 != null) {
                        failureCallback1.showNextAd();
                    }
                } else {
                    Handler timeoutHandler2 = holder4.timeoutHandler;
                    if (timeoutHandler2 != null) {
                        timeoutHandler2.removeCallbacksAndMessages(null);
                    }
                }
                return;
            case 5:
                app.ads4.NetworkInterstitialAdapter holder5 = (app.ads4.NetworkInterstitialAdapter) target;
                if (!holder5.adLoaded) {
                    app.dispatch3.MenuListener failureCallback2 = holder5.failureCallback;
                    if (failureCallback2 != null) {
                        failureCallback2.showNextAd();
                    }
                } else {
                    Handler timeoutHandler3 = holder5.timeoutHandler;
                    if (timeoutHandler3 != null) {
                        timeoutHandler3.removeCallbacksAndMessages(null);
                    }
                }
                return;
            case 6:
                // Handled exactly like case 5, for the same adapter type.
                app.ads4.NetworkInterstitialAdapter holder6 = (app.ads4.NetworkInterstitialAdapter) target;
                if (!holder6.adLoaded) {
                    app.dispatch3.MenuListener failureCallback3 = holder6.failureCallback;
                    if (failureCallback3 != null) {
                        failureCallback3.showNextAd();
                    }
                } else {
                    Handler timeoutHandler4 = holder6.timeoutHandler;
                    if (timeoutHandler4 != null) {
                        timeoutHandler4.removeCallbacksAndMessages(null);
                    }
                }
                return;
            case 7:
                UnityInterstitialAd holder7 = (UnityInterstitialAd) target;
                // The test is inverted here: a loaded ad clears the handler, an unloaded one
                // advances the listener, and an unloaded ad with no listener does nothing.
                if (holder7.loaded) {
                    Handler handler0 = holder7.handler;
                    if (handler0 != null) {
                        handler0.removeCallbacksAndMessages(null);
                    }
                } else if (holder7.adListener != null) {
                    Log.d("MyInterAds", "run: Fb TimeOut");
                    holder7.adListener.showNextAd();
                }
                return;
            case 8:
                ((results.ResultHandler) target).onResult(null);
                return;
            case 9:
                app.nativead.AdMobNativeAdHandler holder9 = (app.nativead.AdMobNativeAdHandler) target;
                // Native ad handlers report onAdFailed instead of showNextAd, and nothing is
                // cleared when the ad did load.
                if (!holder9.adLoaded) {
                    app.media.AdStateListener listener1 = holder9.listener;
                    if (listener1 != null) {
                        listener1.onAdFailed();
                    }
                }
                return;
            case 10:
                app.nativead.FacebookNativeAdHandler holder10 = (app.nativead.FacebookNativeAdHandler) target;
                if (!holder10.adLoaded) {
                    app.media.AdStateListener listener2 = holder10.listener;
                    if (listener2 != null) {
                        listener2.onAdFailed();
                    }
                }
                return;
            case 11:
                app.nativead.IronSourceBannerHandler holder11 = (app.nativead.IronSourceBannerHandler) target;
                if (!holder11.adLoaded) {
                    app.media.AdStateListener listener3 = holder11.listener;
                    if (listener3 != null) {
                        listener3.onAdFailed();
                    }
                }
                return;
            case 12:
                app.nativead.NativeAdHolder holder12 = (app.nativead.NativeAdHolder) target;
                if (!holder12.adLoaded) {
                    app.media.AdStateListener listener4 = holder12.listener;
                    if (listener4 != null) {
                        listener4.onAdFailed();
                    }
                }
                return;
            case 13:
                // Handled exactly like case 12, for the same holder type.
                app.nativead.NativeAdHolder holder13 = (app.nativead.NativeAdHolder) target;
                if (!holder13.adLoaded) {
                    app.media.AdStateListener listener5 = holder13.listener;
                    if (listener5 != null) {
                        listener5.onAdFailed();
                    }
                }
                return;
            case 14:
                ViewPager holder14 = (androidx.viewpager.widget.ViewPager) target;
                // The scroll state is set to 0 first, and then the pager is repopulated.
                ViewPagerSettle.setScrollState(holder14, 0);
                ViewPagerSettle.populate(holder14);
                return;
            case 15:
                com.google.firebase.perf.metrics.AppStartTrace holder15 = (com.google.firebase.perf.metrics.AppStartTrace) target;
                if (holder15.i == null) {
                    holder15.r = true;
                }
                return;
            case 16:
                ads.appopen.OpenAppAdManager holder16 = (ads.appopen.OpenAppAdManager) target;
                // A null ad counts as not loaded, and the listener must also be present before
                // failure is reported.
                if (holder16.ad == null && holder16.listener != null) {
                    Log.d("MyOpenAppAds", "run: Admob TimeOut");
                    holder16.listener.onAdFailed();
                }
                return;
            case 17:
                ads.appopen.VungleOpenAdManager holder17 = (ads.appopen.VungleOpenAdManager) target;
                // Loaded state comes from the manager's own isAdLoaded() rather than a field.
                if (!holder17.isAdLoaded() && holder17.listener != null) {
                    Log.d("MyOpenAppAds", "run: Liftoff TimeOut");
                    holder17.listener.onAdFailed();
                }
                return;
            case 18:
                ads.appopen.PangleOpenAdManager holder18 = (ads.appopen.PangleOpenAdManager) target;
                if (holder18.ad == null && holder18.listener != null) {
                    Log.d("MyOpenAppAds pangle", "run: Admob TimeOut");
                    holder18.listener.onAdFailed();
                }
                return;
            case 19:
                // One auto-scroll animation step; reposts itself while the scroll keeps running.
                autoscroll.ScrollAnimator holder19 = (autoscroll.ScrollAnimator) target;
                // When running is false this step neither scrolls nor reposts, which ends the
                // animation loop.
                if (holder19.running) {
                    long duration;
                    boolean z = holder19.needsStart;
                    autoscroll.ScrollState state = holder19.state;
                    // On the first step after a start, start and last time are stamped, stopTime
                    // is set to -1 so the stop test below is skipped, and ratio is set to 0.5.
                    if (z) {
                        holder19.needsStart = false;
                        state.startTime = AnimationUtils.currentAnimationTimeMillis();
                        state.stopTime = -1L;
                        state.lastTime = state.startTime;
                        state.ratio = 0.5f;
                    }
                    // The loop stops once a stop time was set and its delay has passed, or when
                    // the list can no longer scroll. For example, stopTime 1000 with delay 200
                    // ends it on the first step after time 1200.
                    if (state.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > state.stopTime + state.delay || !holder19.canScroll()) {
                        holder19.running = false;
                        return;
                    }
                    // A single ACTION_CANCEL is sent so that any touch in progress ends before
                    // programmatic scrolling starts; the event is recycled right after delivery.
                    if (holder19.needsTouchCancel) {
                        holder19.needsTouchCancel = false;
                        duration = SystemClock.uptimeMillis();
                        MotionEvent cancellationEvent = MotionEvent.obtain(duration, duration, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        holder19.view.onTouchEvent(cancellationEvent);
                        cancellationEvent.recycle();
                    }
                    // A lastTime of 0 means the start block never ran, so there is no earlier time
                    // to take a delta from.
                    if (state.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    duration = AnimationUtils.currentAnimationTimeMillis();
                    float timeInterpolation0 = state.interpolate(duration);
                    // The expression 4t - 4t² is 0 at t = 0 and t = 1 and peaks at 1 when t = 0.5;
                    // for example, t = 0.25 gives 1 - 0.25 = 0.75.
                    float distance0 = timeInterpolation0 * 4 + -4 * timeInterpolation0 * timeInterpolation0;
                    long timeOffset = duration - state.lastTime;
                    state.lastTime = duration;
                    // The scroll amount grows with elapsed time: 16 ms at 0.75 with a scale of 2
                    // gives 24, and the int cast truncates any fraction toward zero.
                    int amountToScroll = (int) (timeOffset * distance0 * state.scale);
                    holder19.listView.scrollListBy(amountToScroll);
                    View view0 = holder19.view;
                    // This same runnable is reposted for the next animation frame, so the loop
                    // continues until the running check or the stop test ends it.
                    view0.postOnAnimation(this);
                }
                return;
            case 20:
                ads.reward.AdMobRewardedAd holder20 = (ads.reward.AdMobRewardedAd) target;
                // Rewarded wrappers move on through advanceAd on their callback instead of
                // showNextAd.
                if (!holder20.loaded && holder20.callback != null) {
                    Log.d("MyRewordedAds", "run: Admob TimeOut");
                    holder20.callback.advanceAd();
                }
                return;
            case 21:
                ads.reward.FacebookRewardedAd holder21 = (ads.reward.FacebookRewardedAd) target;
                if (!holder21.ad.isAdLoaded()) {
                    app.dispatch2.MultiRoleHandler callback0 = holder21.callback;
                    if (callback0 != null) {
                        callback0.advanceAd();
                    }
                }
                return;
            case 22:
                ads.reward.IronSourceRewardedAd holder22 = (ads.reward.IronSourceRewardedAd) target;
                holder22.getClass();
                // Availability comes from the IronSource SDK globally, not from this wrapper.
                if (!com.ironsource.mediationsdk.IronSource.isRewardedVideoAvailable()) {
                    app.dispatch2.MultiRoleHandler callback1 = holder22.callback;
                    if (callback1 != null) {
                        callback1.advanceAd();
                    }
                }
                return;
            case 23:
                ads.reward.PangleRewardedAd holder23 = (ads.reward.PangleRewardedAd) target;
                if (!holder23.loaded) {
                    app.dispatch2.MultiRoleHandler callback2 = holder23.callback;
                    if (callback2 != null) {
                        callback2.advanceAd();
                    }
                }
                return;
            case 24:
                ads.reward.PangleRewardedAd holder24 = (ads.reward.PangleRewardedAd) target;
                if (!holder24.loaded && holder24.callback != null) {
                    Log.d("MyRewordedAds", "run: Admob TimeOut");
                    holder24.callback.advanceAd();
                }
                return;
            case 25:
                ads.reward.UnityRewardedAd holder25 = (ads.reward.UnityRewardedAd) target;
                if (!holder25.loaded) {
                    app.dispatch2.MultiRoleHandler callback3 = holder25.callback;
                    if (callback3 != null) {
                        callback3.advanceAd();
                    }
                }
                return;
            case 26:
                Object obj0;
                // The pending value is taken and reset to NOT_SET under the LiveData's data lock,
                // so a concurrent post sees the reset; setValue then runs after the lock is
                // released.
                synchronized (LiveDataAccess.dataLock((LiveData<?>) target)) {
                    obj0 = LiveDataAccess.pendingData((LiveData<?>) target);

                    LiveDataAccess.setPendingData((LiveData<?>) target, LiveDataAccess.NOT_SET);
                }
                LiveDataAccess.setValue((LiveData<?>) target, obj0);
                return;
            case 27:
                ((callbacks.ResultListener) target).onResult(null);
                return;
            // Case 29 appears before case 28; the order of case labels does not change which
            // branch matches.
            case 29:
                banner.FacebookBannerHolder facebookHolder = (banner.FacebookBannerHolder) target;
                if (!facebookHolder.loaded && facebookHolder.listener != null) {
                    Log.d("MyBannerAds", "run: Facebook TimeOut");
                    facebookHolder.listener.showNextAd();
                }
                return;
            case 28:
                com.bumptech.glide.RequestManager request0 = (com.bumptech.glide.RequestManager) target;
                // The request manager is registered as a listener on its own lifecycle.
                RequestManagerAccess.lifecycle(request0).addListener(request0);
                return;
            default:
                // The media view is torn down and rebuilt: children and the component API are
                // cleared, then a new media view API from a fresh loader is attached before it is
                // initialized with the stored constructor params.
                MediaView holder29 = (MediaView) target;
                holder29.removeAllViews();
                holder29.mAdComponentViewApi = null;
                holder29.mMediaViewApi = DynamicLoaderFactory.makeLoader(holder29.mConstructorParams.getContext()).createMediaViewApi();
                holder29.attachAdComponentViewApi(holder29.mMediaViewApi);
                holder29.mMediaViewApi.initialize(holder29.mConstructorParams, holder29);
        }
    }
}
