/*
 * Keeps up to 20 LottieComposition entries by string key in one LruCache, reached through
 * getInstance. Gets and puts with a null key are dropped before they reach the cache.
 */
package drawing;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * Shared cache of entries by string key.
 */
public class LottieCompositionCache {

    private static final LottieCompositionCache instance = new LottieCompositionCache();
    /**
     * A single process-wide instance. Its LruCache is constructed with 20.
     */
    private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    /**
     * This constructor is package-private, not private, so code in this package can still build
     * separate caches.
     */
    LottieCompositionCache() {
    }

    public static LottieCompositionCache getInstance() {
        return instance;
    }

    public LottieComposition get(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        return cache.get(cacheKey);
    }

    public void put(String cacheKey, LottieComposition value) {
        if (cacheKey == null) {
            return;
        }
        // With an LruCache of 20, adding a 21st key evicts the least recently used entry.
        cache.put(cacheKey, value);
    }
}
