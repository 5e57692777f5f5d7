/*
 * Config flag supplying two keys for the background memory capture interval in milliseconds: a
 * cache key in the com.google.firebase.perf namespace and a remote key.
 */
package app.perf.config;

import flags.ConfigFlag;

public final class MemoryCaptureFrequencyBackgroundConfig extends ConfigFlag {
    public static MemoryCaptureFrequencyBackgroundConfig instance;

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
