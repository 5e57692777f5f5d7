/*
 * Config flag supplying two keys for the foreground CPU capture interval in milliseconds: a cache
 * key in the com.google.firebase.perf namespace and a remote key.
 */
package app.perf.config;

import flags.ConfigFlag;

public final class CpuCaptureFrequencyForegroundConfig extends ConfigFlag {
    public static CpuCaptureFrequencyForegroundConfig instance;

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }
}
