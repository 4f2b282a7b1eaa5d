package app.recordings

import androidx.fragment.app.Fragment

class ActivityScopeProvider(private val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    /**
     * requireActivity throws IllegalStateException if this runs while the fragment is detached.
     * The host activity, not the fragment, is what gets passed to org.koin.androidx.viewmodel.ViewModelOwner.Companion.from.
     */
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        val ownerFactory = org.koin.androidx.viewmodel.ViewModelOwner.Companion
        val scopeOwner = fragment.requireActivity()
        return ownerFactory.from(scopeOwner)
    }
}
