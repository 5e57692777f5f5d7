/*
 * Config flag supplying the cache key and the remote key for the maximum session length, in
 * minutes.
 */
package app.perf.config;

import flags.ConfigFlag;

public final class SessionMaxDurationConfig extends ConfigFlag {
    public static SessionMaxDurationConfig instance;

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_max_length_minutes";
    }
}
