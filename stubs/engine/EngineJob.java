/* Stand-in for Glide's EngineJob (package-private in Glide) as app.media.ObjectAdapter's job factory builds it: the
 * executors a load runs on, the listeners told of its end, and the pool it returns to. */
package engine;

import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class EngineJob {
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final Engine engineJobListener;
    public final Engine resourceListener;
    public final Pools.Pool<?> pool;

    public EngineJob(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor,
                     GlideExecutor animationExecutor, Engine engineJobListener, Engine resourceListener, Pools.Pool<?> pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineJobListener = engineJobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
