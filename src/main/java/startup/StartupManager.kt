package startup

/**
 * Start-up work the splash screen triggers on every launch. Nothing in the app registers any yet,
 * so start() has nothing to run.
 */
object StartupManager {
    @JvmStatic
    fun start() {
    }
}
