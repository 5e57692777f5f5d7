/*
 * Stand-in for Firebase Performance's SessionManager (Firebase is not served) as app.runner2.MultiTask's case 8 runs
 * its deferred set-up: the application context and the session that it is set up for are kept.
 */
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public Context appContext;
    public PerfSession session;

    /** Deferred set-up once the application context is known. */
    public static void b(SessionManager manager, Context appContext, PerfSession session) {
        manager.appContext = appContext;
        manager.session = session;
    }
}
