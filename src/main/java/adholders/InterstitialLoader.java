package adholders;

import app.compat.MultiTypeHandler;

/**
 * Load state of one ad of a waterfall, as UiTask 27 reads it when the load timeout fires: when nothing has
 * loaded by then, the waterfall's listener moves on to the next ad.
 */
public final class InterstitialLoader {
    public boolean isLoaded;
    public MultiTypeHandler callback;
}
