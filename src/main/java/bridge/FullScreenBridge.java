package bridge;

/** A SCAR rewarded wrapper: its listener and the holder of the loaded ad. */
public final class FullScreenBridge {
    public ScarAdListener listener;
    public final InterstitialBridge.AdHolder holder;

    public FullScreenBridge(ScarAdListener listener, InterstitialBridge.AdHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }
}
