package app.image.loader;

import options.LoadOptions;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import mediastore.UriChecks;
import mediastore.ThumbnailFetcher;
import key.UriDataFetcher;

import android.content.Context;
import android.net.Uri;

/**
 * Loads thumbnails for URIs that pass UriChecks.isSupportedUri.
 */
public class UriLoader implements ModelLoader {
    private final Context context;

    public static class Factory implements ModelLoaderFactory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(context);
        }
    }

    public UriLoader(Context context) {
        // Keeps the application context, so the loader holds no activity beyond its lifetime.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Object model) {
        return handlesUri((Uri) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        return createLoadData((Uri) model, width, height, options);
    }

    public ModelLoader.LoadData createLoadData(Uri model, int width, int height, LoadOptions options) {
        // Returns null when the dimensions fail the check, so no load data is produced for this
        // request.
        if (UriChecks.isValidDimensions(width, height)) {
            return new ModelLoader.LoadData(new UriDataFetcher(model), ThumbnailFetcher.fetchThumbnail(context, model));
        }
        return null;
    }

    public boolean handlesUri(Uri model) {
        return UriChecks.isSupportedUri(model);
    }
}
