/*
 * Groups an insertion-ordered map of entries and an insertion-ordered set of pending items with a
 * private InstanceHolder used as a lock object. A volatile closed flag makes closing visible
 * across threads without taking the lock.
 */
package app.state;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCache {

    public final InstanceHolder lock;
    public final LinkedHashMap entries;
    public final LinkedHashSet pending;
    public volatile boolean closed;

    public ResourceCache() {
        this.lock = new InstanceHolder();
        this.entries = new LinkedHashMap();
        this.pending = new LinkedHashSet();
    }

    /**
     * Ignores null and rethrows any failure from close wrapped in a RuntimeException.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
