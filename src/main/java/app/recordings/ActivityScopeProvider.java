package app.recordings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import y7.a_2;

import z7.r_2;
import z7.s_2;

/**
 * Supplies the host activity as the view model's owner. requireActivity throws if the fragment is
 * not attached when this is invoked.
 */
public final class ActivityScopeProvider extends s_2 implements a_2 {
   final Fragment fragment;

   public ActivityScopeProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   public final F8.a_2 invoke() {
      F8.a_2.a_3 companion = F8.a_2.b;
      FragmentActivity activity = this.fragment.requireActivity();
      r_2.e(activity, "requireActivity()");
      return companion.a(activity);
   }
}
