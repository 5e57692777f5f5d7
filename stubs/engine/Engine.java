/* Stand-in for Glide's Engine as app.media.TaskHolder's active-resources role tells it of a released resource. */
package engine;

import com.bumptech.glide.load.Key;
import java.util.HashMap;
import java.util.Map;

public class Engine {
    /** The released resources, by key, ready to be used again. */
    public final Map<Key, EngineResource> released = new HashMap<>();

    public void onResourceReleased(Key key, EngineResource resource) {
        if (resource.cacheable) {
            released.put(key, resource);
        }
    }
}
