package app.locker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.apps.locker.fingerprint.lock.service.AppCheckServices
import core.AppComponent
import settings.AppSettings

/**
 * Starts and stops the lock service (AppCheckServices) and keeps its restart flag.
 */
class AppServiceController private constructor() {

    /**
     * The lock is switched on and the service has the grants it needs to watch apps.
     */
    fun isLockServiceEnabled(context: Context): Boolean {
        return AppSettings.getInstance(context).isLockEnabled &&
                AppComponent.getInstance().getPermissionChecker().hasPermission(context)
    }

    /**
     * Whether the service asks the system to restart it after it is killed.
     */
    @JvmOverloads
    fun isRestartServiceEnabled(context: Context, defaultValue: Boolean = false): Boolean {
        return AppSettings.getInstance(context).isRestartServiceEnabled(defaultValue)
    }

    /**
     * Stores the restart flag; when it is switched on and [startNow] is set, the service is
     * started (again) at once. Returns the stored flag.
     */
    @JvmOverloads
    fun setRestartServiceEnabled(context: Context, enabled: Boolean = true, startNow: Boolean = true): Boolean {
        AppSettings.getInstance(context).setRestartServiceEnabled(enabled)
        if (enabled && startNow) {
            start(context)
        }
        return isRestartServiceEnabled(context)
    }

    companion object {
        private val instance = AppServiceController()

        @JvmStatic
        fun getInstance(): AppServiceController = instance

        /**
         * Starts the lock service when the lock is on and the grants are in place.
         */
        @JvmStatic
        fun start(context: Context) {
            if (!instance.isLockServiceEnabled(context)) {
                return
            }
            ContextCompat.startForegroundService(context, Intent(context, AppCheckServices::class.java))
        }

        @JvmStatic
        fun stop(activity: Activity) {
            activity.stopService(Intent(activity, AppCheckServices::class.java))
        }
    }
}
