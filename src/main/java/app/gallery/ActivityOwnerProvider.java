package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import z7.r_2;
import z7.s_2;

/**
 * Supplies the host activity as owner. requireActivity throws IllegalStateException when the
 * fragment is not attached.
 */
public final class ActivityOwnerProvider extends s_2 implements y7.a_2 {
   final Fragment fragment;

   public ActivityOwnerProvider(Fragment $receiver) {
      super(0);
      this.fragment = $receiver;
   }

   @Override
   public final F8.a_2 invoke() {
      F8.a_2.a_3 companion = F8.a_2.b;
      FragmentActivity activity = this.fragment.requireActivity();
      r_2.e(activity, "requireActivity()");
      return companion.a(activity);
   }
}
