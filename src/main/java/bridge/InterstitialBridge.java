package bridge;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.types.AdLoadedListener;

/** A SCAR interstitial wrapper: its listener, its full-screen callback and the holder of the loaded ad. */
public final class InterstitialBridge {
    public ScarAdListener listener;
    public FullScreenContentCallback contentCallback;
    public final AdHolder holder;
    public AdLoadedListener loadedListener;

    public InterstitialBridge(ScarAdListener listener, AdHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    /** The SCAR ad that keeps the GMA ad once it has loaded. */
    public static class AdHolder {
        public Object ad;
    }
}
