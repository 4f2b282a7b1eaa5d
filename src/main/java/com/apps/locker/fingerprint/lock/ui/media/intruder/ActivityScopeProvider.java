/*
 * A Kotlin Function0 that yields a ViewModelOwner built from the fragment's host activity. View
 * models resolved with it are therefore scoped to the activity.
 */
package com.apps.locker.fingerprint.lock.ui.media.intruder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityScopeProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public ActivityScopeProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelOwner invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // must run only while it is attached.
        FragmentActivity activity = this.fragment.requireActivity();
        return companion.from(activity);
    }
}
