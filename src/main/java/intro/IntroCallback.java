package intro;

import app.ads.callback.AdCallback;

/** After the intro's interstitial (closed, or none shown) the permission screen follows. */
public interface IntroCallback extends AdCallback {
    void openPermissionScreen();

    @Override
    default void onFinishRequested() {
        openPermissionScreen();
    }
}
