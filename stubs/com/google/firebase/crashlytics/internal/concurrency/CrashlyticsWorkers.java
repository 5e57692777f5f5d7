/* Stand-in for Firebase Crashlytics' CrashlyticsWorkers (not served here): its blocking-thread check, which warns when network work runs on the main thread. */
package com.google.firebase.crashlytics.internal.concurrency;

import android.os.Looper;
import android.util.Log;

public final class CrashlyticsWorkers {
    private CrashlyticsWorkers() {
    }

    public static void checkBlockingThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("FirebaseCrashlytics", "Must be called on a blocking thread, was called on "
                    + Thread.currentThread().getName() + ".");
        }
    }
}
