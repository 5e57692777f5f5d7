/* Stand-in for the Facebook Audience Network SDK, which cannot be had here: only the members the code calls. */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}
