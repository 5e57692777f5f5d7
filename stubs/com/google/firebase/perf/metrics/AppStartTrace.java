/* Stand-in for Firebase Performance, which cannot be had here: only the members the code calls. */
package com.google.firebase.perf.metrics;

/** The app-start trace: i is the time of the first activity's onResume, r whether the start came too late to trace. */
public class AppStartTrace {
    public Object i;
    public boolean r;
}
