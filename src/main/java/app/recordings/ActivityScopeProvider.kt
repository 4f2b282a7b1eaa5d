package app.recordings

import androidx.fragment.app.Fragment

class ActivityScopeProvider(private val fragment: Fragment) : () -> F8.a_2 {
    /**
     * requireActivity throws IllegalStateException if this runs while the fragment is detached.
     * The host activity, not the fragment, is what gets passed to F8.a_2.b.a.
     */
    override fun invoke(): F8.a_2 {
        val ownerFactory = F8.a_2.b
        val scopeOwner = fragment.requireActivity()
        return ownerFactory.a(scopeOwner)
    }
}
