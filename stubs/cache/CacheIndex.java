/* Stand-in for the (library) spec index, guarded by its lock, that app.concurrent.ListUpdateRunnable case 21 reads. */
package cache;

import java.util.HashMap;

public class CacheIndex {
    public final Object lock = new Object();
    public final HashMap<String, CacheEntry> entries = new HashMap<>();

    public CacheEntry get(String key) {
        return entries.get(key);
    }
}
