/* Stand-in for the Audience Network media view API (an ad SDK, not rebuilt) that app.ads3.TimeoutRunnable rebuilds. */
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public class MediaViewApi {
    public boolean initialized;

    public void initialize(MediaView.ConstructorParams params, MediaView view) {
        initialized = true;
    }
}
