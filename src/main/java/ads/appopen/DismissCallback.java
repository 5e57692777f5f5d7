/*
 * Callback that PangleOpenAdManager.showAd hands to the ad's interaction listener.
 */
package ads.appopen;

public interface DismissCallback {
    void onDismissed();
}
