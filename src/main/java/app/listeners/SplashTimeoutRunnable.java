/*
 * A Runnable posted on the splash screen's handler that does one of three jobs, chosen by action.
 * The default job polls once a second for consent and ad configuration. When everything is ready,
 * it creates the open ad, loads its current unit and schedules the activity's timeoutRunnable
 * after 7 s and adCheckRunnable after 1 s. Action 1 reposts adCheckRunnable every second while the
 * current unit is still loading, and shows the ad once it has loaded. Action 0 cancels both
 * pending runnables, swaps the progress views for the ad loading view, then either shows a loaded
 * ad or moves on. Whenever c_2.n() returns false, the activity starts nextIntent and finishes.
 */
package app.listeners;

import android.util.Log;

import java.util.ArrayList;

import app.media.ObjectAdapter;
import config.AdConfig;
import openad.AdCallbackHelper;
import app.ads2.AppInstallAd;
import ads.appopen.AdUnit;
import pvm.hd.video.player.AppClass;
import pvm.hd.video.player.activity.SplashActivity;

public final class SplashTimeoutRunnable implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashTimeoutRunnable(SplashActivity splashActivity, int i) {
        this.action = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SplashActivity splashActivity = this.activity;
                Log.d("MyInterAds", "go over ");
                // Removing both callbacks first means neither the ad check nor the timeout can
                // fire after this point.
                splashActivity.handler.removeCallbacks(splashActivity.adCheckRunnable);
                splashActivity.handler.removeCallbacks(splashActivity.timeoutRunnable);
                // 8 and 0 are View.GONE and View.VISIBLE: the progress views hide and the ad
                // loading view appears.
                splashActivity.findViewById(2131362951).setVisibility(8);
                splashActivity.progressView.setVisibility(8);
                splashActivity.adLoadingView.setVisibility(0);
                if (com.bumptech.glide.c_2.n()) {
                    if (splashActivity.openAd == null) {
                        splashActivity.startActivity(splashActivity.nextIntent);
                        splashActivity.finish();
                        return;
                    } else if (!AppClass.consentInformation.canRequestAds()) {
                        splashActivity.startActivity(splashActivity.nextIntent);
                        splashActivity.finish();
                        return;
                    } else if (!splashActivity.openAd.currentAd.isAdLoaded()) {
                        Log.d("MyInterAds", "open not loaded inter show ");
                        return;
                    } else {
                        Log.d("MyInterAds", "open show ");
                        // Hands nextIntent to showAdAndStart instead of starting it directly here.
                        splashActivity.showAdAndStart(splashActivity.nextIntent);
                        return;
                    }
                } else {
                    splashActivity.startActivity(splashActivity.nextIntent);
                    splashActivity.finish();
                    return;
                }
            case 1:
                SplashActivity splashActivity2 = this.activity;
                if (!com.bumptech.glide.c_2.n()) {
                    splashActivity2.handler.removeCallbacks(splashActivity2.adCheckRunnable);
                    splashActivity2.handler.removeCallbacks(splashActivity2.timeoutRunnable);
                    splashActivity2.startActivity(splashActivity2.nextIntent);
                    splashActivity2.finish();
                    return;
                } else if (!AdConfig.adsEnabled || splashActivity2.openAd == null) {
                    splashActivity2.handler.removeCallbacks(splashActivity2.adCheckRunnable);
                    splashActivity2.handler.removeCallbacks(splashActivity2.timeoutRunnable);
                    splashActivity2.startActivity(splashActivity2.nextIntent);
                    splashActivity2.finish();
                    return;
                } else if (!splashActivity2.openAd.currentAd.isAdLoaded()) {
                    Log.d("MyInterAds", "open loading splash ");
                    // Polls again after 1000 ms; the loop ends only when adCheckRunnable is
                    // removed from the handler, as the other branches do.
                    splashActivity2.handler.postDelayed(splashActivity2.adCheckRunnable, 1000);
                    return;
                } else {
                    Log.d("MyInterAds", "open loaded splash ");
                    splashActivity2.handler.removeCallbacks(splashActivity2.adCheckRunnable);
                    splashActivity2.handler.removeCallbacks(splashActivity2.timeoutRunnable);
                    if (AdConfig.adsEnabled) {
                        splashActivity2.showAdAndStart(splashActivity2.nextIntent);
                        return;
                    }
                    return;
                }
            default:
                SplashActivity splashActivity3 = this.activity;
                if (!com.bumptech.glide.c_2.n()) {
                    splashActivity3.startActivity(splashActivity3.nextIntent);
                    splashActivity3.finish();
                    return;
                } else if (AppClass.consentInformation.canRequestAds() && AdConfig.sdkReady && AdConfig.configReady && AdConfig.idsReady) {
                    splashActivity3.handler.removeCallbacks(splashActivity3.consentCheckRunnable);
                    splashActivity3.adCallback = new AdCallbackHelper(splashActivity3, splashActivity3.adListener);
                    // A new open ad is built from the configured ad ids each time this branch
                    // runs.
                    splashActivity3.openAd = new AppInstallAd(splashActivity3, AdConfig.openAdIds);
                    AppInstallAd appInstallAd = splashActivity3.openAd;
                    AdCallbackHelper adCallbackHelper = splashActivity3.adCallback;
                    ArrayList adUnits = appInstallAd.ads;
                    // Only the unit at the current index is loaded, and only if that index is in
                    // range and ads are enabled; the two timers below are posted either way.
                    if (appInstallAd.index < adUnits.size() && AdConfig.adsEnabled) {
                        AdUnit adUnit = (AdUnit) adUnits.get(appInstallAd.index);
                        appInstallAd.currentAd = adUnit;
                        adUnit.setTimeout(appInstallAd.timeoutMs);
                        // The listener wraps the callback helper just built from the activity's
                        // adListener.
                        appInstallAd.currentAd.setListener(new ObjectAdapter(adCallbackHelper, 19));
                        appInstallAd.currentAd.loadAd();
                    }
                    // A 7000 ms timeout and a first ad check at 1000 ms, both posted on the same
                    // handler.
                    splashActivity3.handler.postDelayed(splashActivity3.timeoutRunnable, 7000);
                    splashActivity3.handler.postDelayed(splashActivity3.adCheckRunnable, 1000);
                    return;
                } else {
                    // Consent is checked again each second; after seven tries the app goes on without ads.
                    Log.d("MyInterAds", "checkConsent");
                    // The count goes up before the test, so runs 1 to 6 repost and run 7 stops;
                    // resetting it to 0 lets a later check start again from the beginning.
                    int i2 = splashActivity3.consentRetryCount + 1;
                    splashActivity3.consentRetryCount = i2;
                    if (i2 == 7) {
                        splashActivity3.handler.removeCallbacks(splashActivity3.consentCheckRunnable);
                        splashActivity3.consentRetryCount = 0;
                        splashActivity3.startActivity(splashActivity3.nextIntent);
                        splashActivity3.finish();
                        return;
                    }
                    splashActivity3.handler.postDelayed(splashActivity3.consentCheckRunnable, 1000);
                    return;
                }
        }
    }
}
