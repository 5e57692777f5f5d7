/*
 * Config flag supplying two keys for the foreground memory capture interval in milliseconds: a
 * cache key in the com.google.firebase.perf namespace and a remote key.
 */
package app.perf.config;

import flags.ConfigFlag;

public final class MemoryCaptureFrequencyForegroundConfig extends ConfigFlag {
    public static MemoryCaptureFrequencyForegroundConfig instance;

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
