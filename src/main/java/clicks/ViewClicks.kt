package clicks

import android.view.View

/**
 * Lets a click set-up chain start from the view itself: returns the same view, so the listener set
 * on the result belongs to it.
 */
fun View.runIfAttached(): View = this
