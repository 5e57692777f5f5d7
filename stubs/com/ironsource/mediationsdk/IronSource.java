/* Stand-in for the IronSource (LevelPlay) mediation SDK, which cannot be had here: only the members the app calls. */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InitializationListener;

public final class IronSource {
    private static boolean consent;
    private static String userId;

    private IronSource() {
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    /** No advertising-id service here: there is no id to give. */
    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** Reports completion after this call has returned, on the main thread. */
    public static void init(Context context, String appKey, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }
}
