/*
 * A Function0 used as the initializer of a Kotlin Lazy. When invoked, it resolves a
 * GalleryViewModel for the fragment through fragmentViewModel, passing along the qualifier, the
 * owner supplier and the parameters it was built with. IntruderManagerFragment builds it with a
 * null qualifier, null parameters and an ActivityScopeProvider as owner.
 */
package com.apps.locker.fingerprint.lock.ui.media.intruder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.locker.viewmodel.GalleryViewModel;
import app.viewmodel.ext.FragmentViewModelKt;

public final class ViewModelLazyFactory extends Lambda implements Function0 {
    final Function0 parameters;
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 owner;

    public ViewModelLazyFactory(Fragment fragment, Qualifier qualifier, Function0 owner, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.owner = owner;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // The Java class becomes the KClass that fragmentViewModel expects. Because it is fixed
        // here, this factory only produces GalleryViewModel.
        return FragmentViewModelKt.fragmentViewModel(this.fragment, this.qualifier, this.owner, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), this.parameters);
    }
}
