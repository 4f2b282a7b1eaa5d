package contract

/**
 * The lock-setup host as its presenter sees it.
 */
interface SetupView {
    fun onReset()

    fun onStepChanged(step: Int)
}
