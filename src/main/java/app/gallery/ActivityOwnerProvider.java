/*
 * Supplies the Koin view-model owner for a fragment: each invoke takes the fragment's hosting
 * activity and wraps it with ViewModelOwner.from, so view models resolved through it are owned by
 * the activity.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
   final Fragment fragment;

   public ActivityOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
      org.koin.androidx.viewmodel.ViewModelOwner.Companion companion = org.koin.androidx.viewmodel.ViewModelOwner.Companion;
      // Throws IllegalStateException while the fragment isn't attached.
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      return companion.from(activity);
   }
}
