/* Stand-in for the Google User Messaging Platform (consent) SDK, which cannot be had here: only the members the app calls. It answers as a region where consent is not required. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
