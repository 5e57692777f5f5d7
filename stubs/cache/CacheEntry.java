/* Stand-in for an entry of the (library) spec index that app.concurrent.ListUpdateRunnable case 21 reads. */
package cache;

import specs.DecodeTable;

public class CacheEntry {
    public DecodeTable value;
}
