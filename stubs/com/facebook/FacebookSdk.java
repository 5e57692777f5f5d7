// Stand-in for com.facebook.FacebookSdk (Facebook Android SDK core); only the members ObjectAdapter and MultiTypeHandler call.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;
    private static volatile String graphApiVersion = "v16.0";

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getGraphApiVersion() {
        return graphApiVersion;
    }
}
