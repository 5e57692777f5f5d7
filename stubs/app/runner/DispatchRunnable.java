/*
 * Stand-in for the Firebase Performance task that app.perf.config.PerfPreferences queues on its executor (a library
 * lambda): kind 16 opens the preferences file for the store.
 */
package app.runner;

import android.content.Context;
import app.perf.config.PerfPreferences;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ((PerfPreferences) target).prefs =
                    ((Context) arg).getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        }
    }
}
