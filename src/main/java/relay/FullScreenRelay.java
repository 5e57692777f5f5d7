package relay;

import bridge.ScarAdListener;

/** A SCAR rewarded wrapper of the other SCAR version: its listener. */
public final class FullScreenRelay {
    public ScarAdListener listener;
}
