/*
 * A process-wide logger that writes to Android's Log under one fixed tag, gated by a single
 * loggingEnabled switch that starts off. getInstance builds the one instance lazily with
 * double-checked locking, and the volatile field makes the finished object visible to other
 * threads. Each new instance also takes a shared CancelRunnable singleton, which is created on
 * first use under a lock on that class.
 */
package performance.log;

import android.util.Log;

import java.util.Locale;

public final class PerformanceLogger {

    public static volatile PerformanceLogger instance;

    public boolean loggingEnabled = false;
    public final CancelRunnable logger;

    public PerformanceLogger() {
        CancelRunnable shared;
        synchronized (CancelRunnable.class) {
            if (CancelRunnable.instance == null) {
                CancelRunnable.instance = new CancelRunnable(0);
            }
            shared = CancelRunnable.instance;
        }
        this.logger = shared;
    }

    public static PerformanceLogger getInstance() {
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String str) {
        if (loggingEnabled) {
            Log.d("FirebasePerformance", str);
        }
    }

    /**
     * Formats with Locale.ENGLISH so digits and separators stay the same on every device locale; a
     * format string that doesn't match its arguments throws only when logging is enabled, because
     * formatting is skipped otherwise.
     */
    public final void debugFormatted(String str, Object... objArr) {
        if (loggingEnabled) {
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public final void errorFormatted(String str, Object... objArr) {
        if (loggingEnabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public final void warning(String str) {
        if (loggingEnabled) {
            Log.w("FirebasePerformance", str);
        }
    }

    public final void warningFormatted(String str, Object... objArr) {
        if (loggingEnabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public final void infoFormatted(String str, Object... objArr) {
        if (loggingEnabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, str, objArr));
        }
    }
}
