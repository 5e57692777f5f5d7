/* Stand-in for the Audience Network dynamic loader (an ad SDK, not rebuilt): it makes a media view API. */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    /** Makes the SDK's APIs. */
    public static final class Loader {
        public MediaViewApi createMediaViewApi() {
            return new MediaViewApi();
        }
    }

    private DynamicLoaderFactory() {
    }

    public static Loader makeLoader(Context context) {
        return new Loader();
    }
}
