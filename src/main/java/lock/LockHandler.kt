package lock

import android.content.Context
import com.apps.locker.fingerprint.lock.database.model.AppEntity
import core.AppComponent
import event.AppEvent
import org.greenrobot.eventbus.EventBus

/**
 * Locks or unlocks an app of the apps list. The locked set in the settings store is what the list
 * and the lock service read.
 */
class LockHandler(private val context: Context?) {

    /**
     * Toggles the app's lock and answers with the app, whether the lock service still lacks a
     * permission it needs to guard the app, and how many apps are locked now.
     */
    fun handleAppLock(app: AppEntity, callback: (AppEntity, Boolean, Int) -> Unit) {
        val settings = AppComponent.getInstance().getSettings()
        val lock = !settings.getLockedPackages().contains(app.packageName)
        if (lock) {
            settings.addLockedPackage(app.packageName)
        } else {
            settings.removeLockedPackage(app.packageName)
        }
        app.isNeedLock = lock
        EventBus.getDefault().post(AppEvent.APPS_LOCKED_CHANGED)
        val permissionsNeeded = lock && !AppComponent.getInstance().getPermissionChecker().hasPermission(context)
        callback(app, permissionsNeeded, settings.getLockedPackages().size)
    }
}
