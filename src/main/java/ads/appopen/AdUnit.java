/*
 * The shared contract of the ad managers: set a listener and a timeout, load, report loaded or
 * showing state, and show for an intent.
 */
package ads.appopen;

import android.content.Intent;

import callbacks.AdResultListener;

public interface AdUnit {
    boolean isAdLoaded();

    boolean isShowing();

    void loadAd();

    void setListener(AdResultListener adResultListener);

    void setTimeout(int timeout);

    void showForIntent(Intent intent, boolean autoPlay);
}
