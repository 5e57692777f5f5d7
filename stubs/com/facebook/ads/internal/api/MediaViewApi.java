/* Stand-in for the Facebook Audience Network SDK, which cannot be had here: only the members the code calls. */
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApi {
    void initialize(MediaViewConstructorParams params, MediaView mediaView);
}
