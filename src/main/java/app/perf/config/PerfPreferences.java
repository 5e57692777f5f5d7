/*
 * Lazily opens SharedPreferences for performance settings and writes long, double, string and
 * boolean values to it. getInstance returns one process-wide object backed by a single-thread
 * executor. initPrefs loads the preferences on that thread through DispatchRunnable, so prefs is
 * volatile and may still be null right after the call. Each put method tries to initialize when
 * prefs is null and skips the write without error if prefs is still unavailable.
 */
package app.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.runner.DispatchRunnable;
import com.google.firebase.FirebaseApp;
import performance.log.PerformanceLogger;

public final class PerfPreferences {
    public static final PerformanceLogger logger = PerformanceLogger.getInstance();
    public static PerfPreferences singleton;
    public final ExecutorService executor;
    public volatile SharedPreferences prefs;

    public PerfPreferences(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Returns null while no FirebaseApp exists, since getInstance throws IllegalStateException
     * then. Callers treat null as not ready.
     */
    public static Context getContext() {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        FirebaseApp app = FirebaseApp.getInstance();
        return app.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one executor.
     */
    public static synchronized PerfPreferences getInstance() {
        if (singleton == null) {
            singleton = new PerfPreferences(Executors.newSingleThreadExecutor());
        }
        return singleton;
    }

    public final synchronized void initPrefs(Context context) {
        // Does nothing when prefs is already set or no context is available, for example before
        // any FirebaseApp exists.
        if (this.prefs == null && context != null) {
            this.executor.execute(new DispatchRunnable(16, this, context));
        }
    }

    /**
     * Takes the value before the key, the reverse of the other put methods.
     */
    public final void putLongValue(long value, String key) {
        if (this.prefs == null) {
            initPrefs(getContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void putDoubleValue(String key, double value) {
        if (this.prefs == null) {
            initPrefs(getContext());
            if (this.prefs == null) {
                return;
            }
        }
        // Doubles are stored as raw IEEE bits in a long, so 1.0 is stored as 4607182418800017408
        // and must be read back with Double.longBitsToDouble.
        this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putStringValue(String key, String value) {
        if (this.prefs == null) {
            initPrefs(getContext());
            if (this.prefs == null) {
                return;
            }
        }
        // A null value removes the key rather than storing null.
        if (value == null) {
            this.prefs.edit().remove(key).apply();
        } else {
            this.prefs.edit().putString(key, value).apply();
        }
    }

    public final void putBooleanValue(String key, boolean value) {
        if (this.prefs == null) {
            initPrefs(getContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
