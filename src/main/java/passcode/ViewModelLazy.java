/*
 * Supplies the view model for PasscodeFragment with its class fixed to GalleryViewModel, whatever
 * arguments it is given. ownerProducer decides whose store provides the instance.
 */
package passcode;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.locker.viewmodel.GalleryViewModel;
import app.viewmodel.ext.FragmentViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Obtains GalleryViewModel through FragmentViewModelKt.fragmentViewModel on each invoke. The Lazy in PasscodeFragment limits
 * this to once. PasscodeFragment passes null for qualifier and extrasProducer.
 */
public final class ViewModelLazy extends Lambda implements Function0 {

	final Fragment fragment;
	final org.koin.core.qualifier.Qualifier qualifier;
	/**
	 * In PasscodeFragment this is an ActivityHostLazy, so the owner is the host activity.
	 */
	final Function0 ownerProducer;
	final Function0 extrasProducer;

	public ViewModelLazy(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer) {
		super(0);
		this.fragment = fragment;
		this.qualifier = qualifier;
		this.ownerProducer = ownerProducer;
		this.extrasProducer = extrasProducer;
	}

	@Override
	public final ViewModel invoke() {
		// fragmentViewModel takes a KClass, so the Java class is converted here.
		KClass modelClass = Reflection.getOrCreateKotlinClass(GalleryViewModel.class);
		return FragmentViewModelKt.fragmentViewModel(this.fragment, this.qualifier, this.ownerProducer, modelClass, this.extrasProducer);
	}
}
