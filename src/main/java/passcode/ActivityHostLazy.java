/*
 * Function0 that returns a Koin ViewModelOwner built from the fragment's host activity.
 * PasscodeFragment hands it over as the owner producer for its view model.
 */
package passcode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityHostLazy extends Lambda implements Function0 {
	final Fragment fragment;

	public ActivityHostLazy(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
		// requireActivity throws IllegalStateException if the fragment is not attached to an
		// activity.
		FragmentActivity activity = this.fragment.requireActivity();
		return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(activity);
	}

}
