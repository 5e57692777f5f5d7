/* Stand-in for the WorkManager foreground dispatcher state that app.concurrent.ListUpdateRunnable case 21 updates. */
package loader;

import cache.CacheIndex;
import java.util.HashMap;

public class EntryLoader {
    /** Where the specs are read from. */
    public static class Source {
        public final CacheIndex index = new CacheIndex();
    }

    public final Source source = new Source();
    public final Object lock = new Object();
    public final HashMap<Object, Object> entries = new HashMap<>();
    public final HashMap<Object, Object> sessions = new HashMap<>();
    public Object context;
    public Object config;
}
