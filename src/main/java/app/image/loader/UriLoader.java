/*
 * Glide model loader for MediaStore image URIs that serves only thumbnail-sized requests. The
 * Factory keeps the Context it is given, and each loader built from it keeps the application
 * context, which ThumbFetcher uses. handles filters by URI type. buildLoadData then returns a
 * LoadData keyed by the Uri when width and height fit MediaStore thumbnail limits, and null
 * otherwise so Glide falls through to other loaders.
 */
package app.image.loader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.net.Uri;

/**
 * Loads thumbnails for URIs that pass MediaStoreUtil.isMediaStoreImageUri.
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

        @Override
        public void teardown() {
        }
    }

    public UriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Object model) {
        return handlesUri((Uri) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return createLoadData((Uri) model, width, height, options);
    }

    public ModelLoader.LoadData createLoadData(Uri model, int width, int height, Options options) {
        // Unlike the video loader, this makes no target-frame check. Any size outside thumbnail
        // limits, including the original-size marker, returns null.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            return new ModelLoader.LoadData(new ObjectKey(model), ThumbFetcher.buildImageFetcher(context, model));
        }
        return null;
    }

    public boolean handlesUri(Uri model) {
        return MediaStoreUtil.isMediaStoreImageUri(model);
    }
}
