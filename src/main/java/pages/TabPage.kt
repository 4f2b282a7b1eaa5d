package pages

/**
 * A page of the setup host's pager.
 */
typealias TabPage = app.ui.BaseFragment
