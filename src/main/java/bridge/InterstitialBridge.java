package bridge;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.types.AdLoadedListener;

/** A SCAR interstitial wrapper: its listener, its full-screen callback and the holder of the loaded ad. */
public final class InterstitialBridge {
    public ScarAdListener listener;
    public FullScreenContentCallback contentCallback;
    public final AdHolder holder = new AdHolder();
    public AdLoadedListener loadedListener;

    public static final class AdHolder {
        public Object ad;
    }
}
