/* Stand-in for com.facebook.internal.Utility (Facebook Android SDK, not served): only the URI builder the app calls. */
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

public final class Utility {
    private Utility() {
    }

    /** An https URI of the authority and path with the bundle's values as query parameters. */
    public static Uri buildUri(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
        return builder.build();
    }
}
