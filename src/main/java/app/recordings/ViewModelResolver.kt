/*
 * Supplies the GalleryViewModel for a fragment. invoke forwards the fragment, optional qualifier,
 * owner supplier and optional parameter supplier to fragmentViewModel, always asking for
 * GalleryViewModel.
 */
package app.recordings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.locker.viewmodel.GalleryViewModel
import app.viewmodel.ext.FragmentViewModelKt

class ViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val parameters: (() -> Nothing)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return FragmentViewModelKt.fragmentViewModel(fragment, qualifier, owner, GalleryViewModel::class, parameters)
    }
}
