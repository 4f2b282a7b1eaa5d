package app.locale

import android.content.Context
import app.locker.Preferences
import java.util.Locale

/**
 * Applies a language to the app's resources and as the default locale. A locale without a
 * language stands for the one chosen last ("selectedLanguage"), English when none is.
 */
object LocaleHelper {

    @JvmStatic
    fun setLocale(chosen: Locale, context: Context?) {
        val saved = context?.let { Preferences.getInstance(it)?.getString("selectedLanguage") }
        val locale = if (chosen.language.isEmpty()) Locale(if (saved.isNullOrEmpty()) "en" else saved) else chosen
        Locale.setDefault(locale)
        val resources = context?.resources ?: return
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
