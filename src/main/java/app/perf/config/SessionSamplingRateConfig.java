/*
 * Config flag supplying the cache key and the remote key for session sampling; the remote key
 * names a percentage.
 */
package app.perf.config;

import flags.ConfigFlag;

public final class SessionSamplingRateConfig extends ConfigFlag {
    public static SessionSamplingRateConfig instance;

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_sampling_percentage";
    }
}
