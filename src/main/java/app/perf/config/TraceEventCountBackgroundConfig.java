/*
 * Config flag that overrides only getCacheKey, giving the key for the background trace event
 * count.
 */
package app.perf.config;

import flags.ConfigFlag;

public final class TraceEventCountBackgroundConfig extends ConfigFlag {
    public static TraceEventCountBackgroundConfig instance;

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
