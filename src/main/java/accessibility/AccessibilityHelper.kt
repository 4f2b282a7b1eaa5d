package accessibility

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The app's accessibility service, as the system settings hold it: whether the user has switched
 * it on, and the settings screen where the user switches it on or off (an app cannot do that
 * itself).
 */
class AccessibilityHelper private constructor() {

    fun isServiceEnabled(context: Context?): Boolean {
        val enabled = context?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        } ?: return false
        return enabled.split(':').any { it.startsWith(context.packageName + "/") }
    }

    fun enableService(context: Context?) {
        context?.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun disableService(context: Context?) {
        if (isServiceEnabled(context)) enableService(context)
    }

    companion object {
        private val instance = AccessibilityHelper()

        @JvmStatic
        fun getInstance(): AccessibilityHelper? = instance
    }
}
