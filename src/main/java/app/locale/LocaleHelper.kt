package app.locale

import android.content.Context
import java.util.Locale

/**
 * Applies a language to the app's resources and as the default locale.
 */
object LocaleHelper {

    @JvmStatic
    fun setLocale(locale: Locale, context: Context?) {
        Locale.setDefault(locale)
        val resources = context?.resources ?: return
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
