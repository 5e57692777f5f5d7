/*
 * Stand-in for Firebase Performance's RemoteConfigManager (not served): the two results of a remote-config fetch
 * that app.perf.config.RemoteConfigResultListener hands on.
 */
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public Exception lastFailure;
    public Boolean lastActivated;

    /** The fetch failed. */
    public static void a(RemoteConfigManager manager, Exception failure) {
        manager.lastFailure = failure;
    }

    /** The fetch ended; activated tells whether new values were taken. */
    public static void b(RemoteConfigManager manager, Boolean activated) {
        manager.lastActivated = activated;
    }
}
