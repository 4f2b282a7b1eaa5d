package core

import app.locker.AppServiceController
import settings.AppSettings
import support.AppHelper
import util.DefaultOptions

/**
 * Component locator: holds the settings store, the helper and the options set up by
 * BaseApplication, and hands out the permission checker and the lock-service controller.
 */
class AppComponent private constructor() {

    private var settingsStore: AppSettings? = null
    private var appHelper: AppHelper? = null
    private var options: DefaultOptions? = null
    private val permissionChecker = PermissionChecker()

    fun setSettings(settings: AppSettings) {
        settingsStore = settings
    }

    fun setHelper(helper: AppHelper) {
        appHelper = helper
    }

    fun setOptions(options: DefaultOptions) {
        this.options = options
    }

    /**
     * The store given to setSettings at start-up.
     */
    fun getSettings(): AppSettings {
        return settingsStore ?: throw IllegalStateException("AppComponent.setSettings has not been called")
    }

    fun getPermissionChecker(): PermissionChecker = permissionChecker

    fun getLockService(): AppServiceController = AppServiceController.getInstance()

    companion object {
        private val instance = AppComponent()

        @JvmStatic
        fun getInstance(): AppComponent = instance
    }
}
