@file:JvmName("FragmentExtensions")

package app.recordings

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Runs block with the host activity, only while the fragment is attached and the activity alive
 * (ActivityUtilsKt.runIfAttached).
 */
fun Fragment.withActivity(block: (Activity) -> Unit) {
    ActivityUtilsKt.runIfAttached(this) { block(it as Activity) }
}
