/*
 * Runs when the UMP consent form is dismissed. It logs any form error, then starts Mobile Ads only
 * if the consent state allows ad requests, passing AdsInitListener(0) as the completion callback.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import pvm.hd.video.player.AppClass;

public final class ConsentHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final AppClass app;

    public ConsentHandler(AppClass app) {
        this.app = app;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        boolean adsAllowed = AppClass.adsAllowed;
        if (error != null) {
            Log.w("consentAd", error.getErrorCode() + ": " + error.getMessage());
        }
        if (AppClass.consentInformation.canRequestAds()) {
            Log.d("canRequestAds", "in true");
            // getAndSet(true) returns the old value, so only the first caller to get here
            // initializes Mobile Ads; later dismissals return early.
            if (app.adsInitialized.getAndSet(true)) {
                return;
            }
            MobileAds.initialize(app, new AdsInitListener(0));
        } else {
            Log.d("canRequestAds", "in false");
        }
    }
}
