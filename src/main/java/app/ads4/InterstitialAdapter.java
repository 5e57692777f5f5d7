/*
 * Common contract for interstitial providers: configure the timeout, listener and failure
 * callback, call loadAd, then check isAdLoaded and call show2.
 */
package app.ads4;

import app.ads.callback.AdCallback;
import app.dispatch3.MenuListener;

public interface InterstitialAdapter {
    void setTimeoutMs(int i);

    void show2();

    void setFailureCallback(MenuListener menuListener);

    void setListener(AdCallback adCallback);

    boolean isAdLoaded();

    void loadAd();
}
