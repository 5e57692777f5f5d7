/*
 * Process-wide holder of a least-recently-used cache of at most 20 Lottie compositions keyed by
 * string. getTypeface returns null for a null key or a cache miss.
 */
package app.font;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public final class TypefaceCache {
    public static final TypefaceCache INSTANCE = new TypefaceCache();
    public final LruCache cache;

    public TypefaceCache() {
        this.cache = new LruCache(20);
    }

    public final LottieComposition getTypeface(String key) {
        if (key == null) {
            return null;
        }
        return (LottieComposition) this.cache.get(key);
    }
}
