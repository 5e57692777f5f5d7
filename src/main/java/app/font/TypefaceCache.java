package app.font;

import app.collection.BoundedCache;
import app.model.CachedModel;

public final class TypefaceCache {
    public static final TypefaceCache INSTANCE = new TypefaceCache();
    public final BoundedCache cache;

    public TypefaceCache() {
        this.cache = new BoundedCache(20);
    }

    public final CachedModel getTypeface(String key) {
        if (key == null) {
            return null;
        }
        return (CachedModel) this.cache.get(key);
    }
}
