/*
 * Adapter that lets Glide load java.net.URL models through the GlideUrl pipeline. When Glide
 * builds this loader, the Factory asks the MultiModelLoaderFactory for the GlideUrl-to-InputStream
 * loader, so that registration must already exist. Every URL is accepted. Each buildLoadData call
 * wraps the URL in a new GlideUrl and returns the delegate's result unchanged, including null.
 */
package app.image.loader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.net.URL;

/**
 * Adapts java.net.URL models by wrapping them in GlideUrl. Loading is delegated to whichever
 * loader is registered for GlideUrl to InputStream.
 */
public class UrlWrapperLoader implements ModelLoader {
    /**
     * Delegate obtained from the registry; all size and option handling happens there.
     */
    private final ModelLoader loader;

    public static class Factory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UrlWrapperLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public UrlWrapperLoader(ModelLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean handles(Object model) {
        return handlesUrl((URL) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return createLoadData((URL) model, width, height, options);
    }

    public ModelLoader.LoadData createLoadData(URL model, int width, int height, Options options) {
        // Width, height and options pass through untouched, so the delegate alone decides whether
        // the request can be served.
        return loader.buildLoadData(new GlideUrl(model), width, height, options);
    }

    public boolean handlesUrl(URL model) {
        return true;
    }
}
