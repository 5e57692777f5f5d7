/*
 * Nests an ErrorListener whose dispatch and onError defaults return false and whose toBoolean does
 * nothing; each takes the handler, player and two int codes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

class MediaErrorHandler {
    interface ErrorListener {
        default boolean dispatch(MediaErrorHandler p0, MediaPlayer p1, int p2, int p3) { return false; }
        default boolean onError(MediaErrorHandler p0, MediaPlayer p1, int p2, int p3) { return false; }
        default void toBoolean() {  }
    }
}
