/*
 * Contract for a native ad unit that loads, reports its load state to a listener, and inflates,
 * binds and attaches its view.
 */
package app.nativead;

import android.view.View;
import android.view.ViewGroup;

import app.media.AdStateListener;

public interface NativeAdController {
    void loadAd();
    boolean isAdLoaded();
    void attachTo(ViewGroup container);
    View inflateView();
    void bindViews(View adView);
    void setListener(AdStateListener listener);
    void setDelay(int delayMillis);
}
