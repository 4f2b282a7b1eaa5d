/*
 * Glide model loader that turns every GlideUrl into a LoadData fetched over HTTP by
 * HttpUrlFetcher. The Factory owns one ModelCache of up to 500 entries and passes it to every
 * loader it builds, so equal URLs map to one shared GlideUrl instance. The fetch timeout comes
 * from the TIMEOUT option and defaults to 2500 when unset.
 */
package app.image.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Option;

public class HttpUrlLoader implements ModelLoader {
    /**
     * Memory-only option, so it affects the request but not cache keys. createLoadData reads its
     * value and passes it to HttpUrlFetcher as a timeout in milliseconds.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    private final ModelCache modelCache;

    public static class Factory implements ModelLoaderFactory {
        private final ModelCache cache = new ModelCache(500L);

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(cache);
        }

        @Override
        public void teardown() {
        }
    }

    public HttpUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(Object model) {
        return handlesUrl((GlideUrl) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return createLoadData((GlideUrl) model, width, height, options);
    }

    public ModelLoader.LoadData createLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl effectiveModel = model;
        // With a null cache the passed model is used as is. Width and height are fixed at 0 so
        // there is one entry per URL whatever size is requested, and the first instance stored is
        // returned for every later equal URL.
        if (modelCache != null) {
            GlideUrl cached = (GlideUrl) modelCache.get(model, 0, 0);
            if (cached == null) {
                modelCache.put(model, 0, 0, model);
            } else {
                effectiveModel = cached;
            }
        }
        // The unboxing relies on the option's default value. The same model object then serves as
        // both the cache key and the fetch source.
        int timeout = (Integer) options.get(TIMEOUT);
        return new ModelLoader.LoadData(effectiveModel, new HttpUrlFetcher(effectiveModel, timeout));
    }

    public boolean handlesUrl(GlideUrl model) {
        return true;
    }
}
