package app.ui

import android.content.Context

/**
 * A screen of the app that the re-lock logic can work with; it hands out its own context.
 */
interface LockableActivity {
    fun getContext(): Context?
}
