/*
 * Supplies the owner used when looking up a fragment's view model. Each call builds a Koin
 * ViewModelOwner from the fragment's host activity, so the view model is scoped to the activity,
 * not the fragment.
 */
package app.recordings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActivityScopeProviderJava extends Lambda implements Function0 {
   final Fragment fragment;

   ActivityScopeProviderJava(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
      org.koin.androidx.viewmodel.ViewModelOwner.Companion companion = org.koin.androidx.viewmodel.ViewModelOwner.Companion;
      // requireActivity throws IllegalStateException when the fragment is not attached, so invoke
      // must only run after attachment.
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      return companion.from(activity);
   }
}
