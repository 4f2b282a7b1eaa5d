/*
 * Shows the setup prompt reached from the language screen. Tapping the container marks setup as
 * shown in the activity-shared view model and navigates to the photo details screen, while back
 * closes the activity.
 */
package com.apps.locker.fingerprint.lock.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity

import app.dialogs.DialogHelper
import app.locker.viewmodel.GalleryViewModel
import app.ui.binding.PhotoInfoBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SetupPromptFragment : Fragment() {
    private var binding: PhotoInfoBinding? = null

    private val viewModel by sharedViewModel<GalleryViewModel>()

    /**
     * Runs before the view is inflated; the cast means hosting this in any activity other than
     * HomeActivity throws ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as HomeActivity).applyAppLocale()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PhotoInfoBinding.inflate(inflater,container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back finishes the whole activity rather than returning to the language screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
        binding?.let { binding ->
            binding.container.setOnClickListener {
                onSetupClicked(it)
            }
        }
    }

    /**
     * The flag is set in the shared view model before navigating, so it is already stored when the
     * next destination opens.
     */
    private fun onSetupClicked(view: View?) {
        viewModel.setSetupShown(true)
        activity?.let { DialogHelper.safeNavigate(it, R.id.photoDetailsFragment) }
    }
}
