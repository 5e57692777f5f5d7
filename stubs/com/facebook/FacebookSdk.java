// Stand-in for com.facebook.FacebookSdk (Facebook Android SDK core); only the members ObjectAdapter calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
