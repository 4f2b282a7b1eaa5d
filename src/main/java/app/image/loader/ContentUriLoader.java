package app.image.loader;

import options.LoadOptions;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import mediastore.UriChecks;
import mediastore.ThumbnailFetcher;
import video.VideoOptions2;
import key.UriDataFetcher;

import android.content.Context;
import android.net.Uri;

/**
 * Loads video thumbnails for content URIs.
 */
public class ContentUriLoader implements ModelLoader {
    private final Context context;

    public static class Factory implements ModelLoaderFactory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(context);
        }
    }

    public ContentUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * True only when a frame time is set and equals -1. Returns false when the option is absent or
     * holds any other value.
     */
    private boolean isUnsetDuration(LoadOptions options) {
        Long l = (Long) options.get(VideoOptions2.FRAME_TIME);
        return l != null && l.longValue() == -1L;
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
        // Both conditions must hold. Otherwise null is returned, so requests for a particular
        // frame or with rejected sizes get no load data here.
        if (UriChecks.isValidDimensions(width, height) && isUnsetDuration(options)) {
            return new ModelLoader.LoadData(new UriDataFetcher(model), ThumbnailFetcher.fetchVideoThumbnail(context, model));
        }
        return null;
    }

    public boolean handlesUri(Uri model) {
        return UriChecks.isContentUri(model);
    }
}
