package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.ui.custom.LockedSwipeViewpager;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the four required children of one layout. The root must be a ConstraintLayout, or bind
 * throws ClassCastException.
 */
public final class LockedPagerBinding {
   @NonNull
   private final ConstraintLayout root;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final LockedSwipeViewpager pager;

   private LockedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText, @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout, @NonNull LockedSwipeViewpager pager) {
      this.root = rootView;
      this.titleText = titleText;
      this.imageView = imageView;
      this.contentLayout = contentLayout;
      this.pager = pager;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return (ConstraintLayout)this.root;
   }

   @NonNull
   public static LockedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent false, the inflater returns the layout's own root rather than parent,
      // which is what bind expects. The root is added to parent afterwards only on request.
      View root = inflater.inflate(2131558540, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static LockedPagerBinding bind(@NonNull View rootView) {
      // id always holds the view being looked up, so the exception names the first missing child.
      // Children after it are not checked.
      int id = 2131361946;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361946);
      if (titleText != null) {
         id = 2131362374;
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, 2131362374);
         if (imageView != null) {
            id = 2131362379;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362379);
            if (contentLayout != null) {
               id = 2131363261;
               LockedSwipeViewpager pager = (LockedSwipeViewpager)ViewBindings.findChildViewById(rootView, 2131363261);
               if (pager != null) {
                  return new LockedPagerBinding((ConstraintLayout)rootView, titleText, imageView, contentLayout, pager);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
