/*
 * Stand-in for Firebase Performance's ConfigurationFlag, the base of the app.perf.config flags: each names its local
 * cache key and, where it has one, its remote-config key.
 */
package flags;

public abstract class ConfigFlag {
    /** The key under which the value is cached on the device, or null. */
    public String getCacheKey() {
        return null;
    }

    /** The remote-config key of the value, or null. */
    public String getRemoteKey() {
        return null;
    }
}
