package com.apps.locker.fingerprint.lock.ui.media.intruder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityScopeProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public ActivityScopeProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Throws IllegalStateException if the fragment is not attached, so this must run no earlier
     * than the first view-model access after attach.
     */
    @Override
    public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
        org.koin.androidx.viewmodel.ViewModelOwner.Companion companion = org.koin.androidx.viewmodel.ViewModelOwner.Companion;
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.from(activity);
    }
}
