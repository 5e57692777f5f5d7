package relay;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.types.AdLoadedListener;
import bridge.InterstitialBridge;
import bridge.ScarAdListener;

/** A SCAR interstitial wrapper of the other SCAR version: its listener, callback and ad holder. */
public final class InterstitialRelay {
    public ScarAdListener listener;
    public FullScreenContentCallback contentCallback;
    public final InterstitialBridge.AdHolder holder;
    public AdLoadedListener loadedListener;

    public InterstitialRelay(ScarAdListener listener, InterstitialBridge.AdHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }
}
