package app.ads.callback;

/**
 * What runs once a full-screen ad is over: it was closed, or none could be shown. The screen that
 * asked for the ad goes on to its next step here.
 */
public interface AdCallback {
    void onFinishRequested();
}
