/*
 * Stand-in for Firebase Performance's AppStartTrace (Firebase is not served) as app.ads3.TimeoutRunnable's case reads
 * it: whether an activity was created, and the too-late flag it sets when none was.
 */
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public Object i;
    public boolean r;
}
