/* Stand-in for the Facebook Audience Network SDK, which cannot be had here: only the members the code calls. */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

/** There is no SDK code to load: the media view API it makes shows nothing. */
public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return () -> (params, mediaView) -> {
        };
    }
}
