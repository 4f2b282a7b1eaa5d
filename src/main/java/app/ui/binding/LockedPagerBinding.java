/*
 * Binds the locked_pager layout. inflate creates it without attaching and adds it to parent only
 * on request. bind finds the four required children under a ConstraintLayout root and throws
 * NullPointerException naming the first one that is missing.
 */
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
import com.apps.locker.fingerprint.lock.R;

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
      // With attachToRoot false, inflate returns the layout root rather than parent.
      View root = inflater.inflate(R.layout.locked_pager, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static LockedPagerBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress so the error below names the view that wasn't found;
      // lookups run in a fixed order and stop at the first miss.
      int id = R.id.setup_switch_text;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.setup_switch_text);
      if (titleText != null) {
         id = R.id.setup_switch_icon;
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.setup_switch_icon);
         if (imageView != null) {
            id = R.id.setup_switch_button;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.setup_switch_button);
            if (contentLayout != null) {
               id = R.id.setup_pages;
               LockedSwipeViewpager pager = (LockedSwipeViewpager)ViewBindings.findChildViewById(rootView, R.id.setup_pages);
               if (pager != null) {
                  // The root cast throws ClassCastException if the layout root isn't a
                  // ConstraintLayout.
                  return new LockedPagerBinding((ConstraintLayout)rootView, titleText, imageView, contentLayout, pager);
               }
            }
         }
      }

      // For example, a missing pager leaves id at R.id.setup_pages, and the message ends with its
      // full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
