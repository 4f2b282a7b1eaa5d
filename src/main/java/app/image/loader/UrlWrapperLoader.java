package app.image.loader;

import options.LoadOptions;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;
import model.UrlModel;

import java.io.InputStream;
import java.net.URL;

/**
 * Adapts java.net.URL models by wrapping them in UrlModel. Loading is delegated to whichever
 * loader is registered for UrlModel to InputStream.
 */
public class UrlWrapperLoader implements ModelLoader {
    private final ModelLoader loader;

    public static class Factory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UrlWrapperLoader(multiFactory.build(UrlModel.class, InputStream.class));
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
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        return createLoadData((URL) model, width, height, options);
    }

    public ModelLoader.LoadData createLoadData(URL model, int width, int height, LoadOptions options) {
        // Width, height and options pass through unchanged.
        return loader.buildLoadData(new UrlModel(model), width, height, options);
    }

    public boolean handlesUrl(URL model) {
        return true;
    }
}
