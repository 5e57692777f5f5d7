/* Stand-in for Glide's EngineResource (package-private in Glide) as app.media.TaskHolder's active-resources role makes it. */
package engine;

import com.bumptech.glide.load.Key;

public class EngineResource {
    public final Object resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final Key key;
    public final Engine listener;

    public EngineResource(Object resource, boolean cacheable, boolean recyclable, Key key, Engine listener) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
