/*
 * Glide model loader that serves small thumbnails for MediaStore video URIs. The Factory hands its
 * Context to each new loader, and the loader keeps only the application context. Glide first calls
 * handles, which accepts only URIs that MediaStoreUtil recognizes as video. It then calls
 * buildLoadData, which returns a ThumbFetcher-backed LoadData only when the requested size fits
 * MediaStore thumbnail limits and no specific video frame was requested. Otherwise it returns
 * null, so other loaders can serve the request.
 */
package app.image.loader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.net.Uri;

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

        @Override
        public void teardown() {
        }
    }

    public ContentUriLoader(Context context) {
        // Converting to the application context keeps the loader from holding onto a short-lived
        // Context such as an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * True only when the target-frame option is present and equals -1. A caller asking for a
     * particular frame time gets false, so this loader steps aside, and a null value also yields
     * false.
     */
    private boolean isUnsetDuration(Options options) {
        Long frameTime = (Long) options.get(VideoDecoder.TARGET_FRAME);
        return frameTime != null && frameTime.longValue() == -1L;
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
        // Both conditions must hold. For example, a thumbnail-sized request with target frame 1000
        // returns null.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isUnsetDuration(options)) {
            // The Uri itself is the cache key, so two equal Uris share cached results.
            return new ModelLoader.LoadData(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(context, model));
        }
        return null;
    }

    public boolean handlesUri(Uri model) {
        return MediaStoreUtil.isMediaStoreVideoUri(model);
    }
}
