/*
 * Callback that FullScreenAdListener runs when an app-open ad closes or fails to show.
 */
package ads.appopen;

public interface AdClosedCallback {
    void onClosed();
}
