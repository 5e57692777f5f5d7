package openad;

import android.app.Activity;

import app.ads.callback.AdCallback;
import app.ads2.AppInstallAd;
import app.media.ObjectAdapter;
import ads.appopen.AdUnit;
import config.AdConfig;
import pvm.hd.video.player.activity.SplashActivity;

/**
 * The splash's app-open waterfall: when a unit has nothing to show, the next one loads; when none is left (or
 * the shown ad could not be shown) the splash's listener goes on to the next screen.
 */
public final class AdCallbackHelper {
    public final Activity activity;
    public final AdCallback listener;

    public AdCallbackHelper(Activity activity, AdCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The current unit failed to load: the next unit loads, or the waterfall is over. */
    public final void loadNextUnit() {
        AppInstallAd openAd = ((SplashActivity) activity).openAd;
        openAd.index++;
        if (openAd.index < openAd.ads.size() && AdConfig.adsEnabled) {
            AdUnit adUnit = (AdUnit) openAd.ads.get(openAd.index);
            openAd.currentAd = adUnit;
            adUnit.setTimeout(openAd.timeoutMs);
            adUnit.setListener(new ObjectAdapter(this, 19));
            adUnit.loadAd();
            return;
        }
        listener.onFinishRequested();
    }
}
