package drawing;

import androidx.collection.j_2;

import d1.h_2;

/**
 * Shared cache of entries by string key.
 */
public class DrawableCache {

    private static final DrawableCache instance = new DrawableCache();
    /**
     * A single process-wide instance. Its j_2 is constructed with 20.
     */
    private final j_2 cache = new j_2(20);

    DrawableCache() {
    }

    public static DrawableCache getInstance() {
        return instance;
    }

    /**
     * A null key is ignored: get returns null and put stores nothing.
     */
    public h_2 get(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        return (h_2) cache.get(cacheKey);
    }

    public void put(String cacheKey, h_2 value) {
        if (cacheKey == null) {
            return;
        }
        cache.put(cacheKey, value);
    }
}
