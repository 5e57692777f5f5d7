/*
 * Stand-in for Glide's RequestManager as app.ads3.TimeoutRunnable's case 28 uses it (its lifecycle field is
 * package-private): the lifecycle that the manager adds itself to.
 */
package com.bumptech.glide;

import java.util.ArrayList;

public class m {
    /** The lifecycle's listeners. */
    public static class Lifecycle {
        public final ArrayList<Object> listeners = new ArrayList<>();

        public void c(Object listener) {
            listeners.add(listener);
        }
    }

    public final Lifecycle c = new Lifecycle();
}
