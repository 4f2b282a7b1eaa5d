package sync

import android.content.Context

/**
 * Brings the app's own lock screen in step with the stored lock theme when it resumes. The lock
 * view reads its theme each time it is drawn and no screen changes the theme while it shows, so
 * there is nothing to carry over.
 */
object ThemeSync {
    @JvmStatic
    fun sync(context: Context) {
    }
}
