package presenter

import android.content.Intent
import contract.SetupView
import core.AppComponent
import navigation.PageNavigator

/**
 * Lock setup: saves the confirmed secret, with the lock type of the page it came from (pattern 0,
 * passcode 1), where the lock screens read them.
 */
class SetupPresenter {

    private var view: SetupView? = null
    private var navigator: PageNavigator? = null

    fun attachView(view: SetupView) {
        this.view = view
    }

    fun attach(navigator: PageNavigator) {
        this.navigator = navigator
    }

    /**
     * Setup is started without extras, so there is nothing to read yet.
     */
    fun handleIntent(intent: Intent?) {
    }

    fun start() {
        view?.onReset()
        navigator?.showFirstPage()
    }

    fun checkPassword(secret: String) {
        val lockType = navigator?.getCurrentPageIndex() ?: return
        AppComponent.getInstance().getSettings().saveLock(secret, lockType)
    }
}
