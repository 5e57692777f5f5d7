/* Stand-in for the Google Mobile Ads SDK's bidding signal callbacks (the SDK is not served): only the member the app calls. */
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
