package relay;

import bridge.InterstitialBridge;
import bridge.ScarAdListener;

/** A SCAR rewarded wrapper of the other SCAR version: its listener and the holder of the loaded ad. */
public final class FullScreenRelay {
    public ScarAdListener listener;
    public final InterstitialBridge.AdHolder holder;

    public FullScreenRelay(ScarAdListener listener, InterstitialBridge.AdHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }
}
