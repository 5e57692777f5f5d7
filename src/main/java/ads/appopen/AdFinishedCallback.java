/*
 * Callback that VungleOpenAdManager.showAd stores as its pending callback.
 */
package ads.appopen;

public interface AdFinishedCallback {
    void onFinished();
}
