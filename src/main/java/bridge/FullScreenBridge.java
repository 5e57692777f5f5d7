package bridge;

/** A SCAR rewarded wrapper: its listener. */
public final class FullScreenBridge {
    public ScarAdListener listener;
}
