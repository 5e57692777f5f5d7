/* Stand-in for the Pangle ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

public interface PAGLoadListener<AdT> {
    int NO_FILL = 20001;

    void onAdLoaded(AdT ad);

    void onError(int code, String message);

    /** Reports no fill after the load call has returned, on the main thread. */
    static void postNoFill(PAGLoadListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "No ad to show"));
    }
}
