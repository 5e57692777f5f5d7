/*
 * Config flag supplying two keys for the background CPU capture interval in milliseconds: a cache
 * key in the com.google.firebase.perf namespace and a remote key.
 */
package app.perf.config;

import flags.ConfigFlag;

public final class CpuCaptureFrequencyBackgroundConfig extends ConfigFlag {
    public static CpuCaptureFrequencyBackgroundConfig instance;

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }
}
