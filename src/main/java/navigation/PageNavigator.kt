package navigation

/**
 * The lock-setup pager (pattern page 0, passcode page 1) as its presenter drives it.
 */
interface PageNavigator {
    fun refreshCurrentPage()

    fun onTextUpdated(text: String)

    fun onPatternSaved()

    fun onPasswordSaved()

    fun onSetupCancelled()

    fun showPatternPage()

    fun getCurrentPageIndex(): Int

    fun hideNextButton(hide: Boolean)

    fun showFirstPage()
}
