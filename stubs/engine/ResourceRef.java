/*
 * Stand-in for Glide's ActiveResources weak reference (package-private in Glide) as app.media.TaskHolder keeps it:
 * the key, and the resource itself while it may be cached again.
 */
package engine;

import com.bumptech.glide.load.Key;
import java.lang.ref.ReferenceQueue;
import resources.ReferenceItem;

public class ResourceRef extends ReferenceItem {
    public final Key key;
    public final boolean cacheable;
    public Object resource;

    public ResourceRef(Key key, EngineResource value, ReferenceQueue<? super Object> queue) {
        super(value, queue);
        this.key = key;
        this.cacheable = value.cacheable;
        this.resource = value.cacheable ? value.resource : null;
    }
}
