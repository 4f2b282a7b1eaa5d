package app.ui

import androidx.fragment.app.Fragment
import settings.AppSettings

/**
 * Base of the app's fragments: hands out the settings store and is told when its page of a pager
 * is selected.
 */
open class BaseFragment : Fragment() {

    val prefs: AppSettings
        get() = AppSettings.getInstance(requireContext())

    open fun onSelected() {}
}
