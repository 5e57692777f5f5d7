/* Stand-in for Firebase Crashlytics' Logger (not served here): the members that the app's Crashlytics role calls, written to android.util.Log. */
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text, null);
        }
    }

    public void w(String text, Throwable throwable) {
        Log.w(tag, text, throwable);
    }
}
