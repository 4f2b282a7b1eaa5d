/*
 * Lets Glide load an installed app's icon from the package manager by package name. register adds
 * a factory to Glide's registry once per process. That factory builds a Loader, whose LoadData
 * keys on the package name and wraps a Fetcher that asks the package manager for the icon.
 */
package glidemodel

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

/**
 * An installed app's icon as a Glide model: Glide loads it from the package manager once the
 * apps list has registered the loader.
 */
class AppIconModel private constructor(val packageName: String) {

    /**
     * Answers synchronously on whatever thread Glide calls it from; a package name the package
     * manager does not know goes to onLoadFailed instead of throwing.
     */
    private class Fetcher(private val context: Context, private val model: AppIconModel) : DataFetcher<Drawable> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            try {
                callback.onDataReady(context.packageManager.getApplicationIcon(model.packageName))
            } catch (e: PackageManager.NameNotFoundException) {
                callback.onLoadFailed(e)
            }
        }

        /**
         * Nothing is opened or kept running, so there is nothing to release or cancel.
         */
        override fun cleanup() {}

        override fun cancel() {}

        override fun getDataClass(): Class<Drawable> = Drawable::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    private class Loader(private val context: Context) : ModelLoader<AppIconModel, Drawable> {
        /**
         * The cache key is the package name alone, so every model for one package maps to the same
         * cached icon.
         */
        override fun buildLoadData(model: AppIconModel, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model.packageName), Fetcher(context, model))

        override fun handles(model: AppIconModel): Boolean = true
    }

    private class Factory(private val context: Context) : ModelLoaderFactory<AppIconModel, Drawable> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppIconModel, Drawable> = Loader(context)

        override fun teardown() {}
    }

    companion object {
        private var registered = false

        @JvmStatic
        fun forPackage(packageName: String) = AppIconModel(packageName)

        @JvmStatic
        fun register(context: Context) {
            // The flag keeps repeated calls from appending a second factory for the same model
            // class.
            if (!registered) {
                // The application context is kept rather than the caller's, because the factory
                // stays in Glide's registry after the calling screen is gone.
                Glide.get(context).registry.append(AppIconModel::class.java, Drawable::class.java, Factory(context.applicationContext))
                registered = true
            }
        }
    }
}
