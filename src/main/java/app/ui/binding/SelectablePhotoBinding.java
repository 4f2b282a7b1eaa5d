/*
 * Binds an already inflated view to typed fields: a content layout, a frame, a check box, an image
 * and two text views under a ConstraintLayout root. It has no inflate method, so the caller
 * inflates the layout and passes its root to bind. bind looks up the six children in order and
 * throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class SelectablePhotoBinding {
   @NonNull
   private final ConstraintLayout root;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final CheckBox checkBox;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView sizeText;

   /**
    * Private, so every instance comes from bind with all views present.
    */
   private SelectablePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout container, @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView sizeText) {
      this.root = rootView;
      this.contentLayout = contentLayout;
      this.container = container;
      this.checkBox = checkBox;
      this.imageView = imageView;
      this.titleText = titleText;
      this.sizeText = sizeText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return (ConstraintLayout)this.root;
   }

   @NonNull
   public static SelectablePhotoBinding bind(@NonNull View rootView) {
      // id is set before each lookup so the failure message can name the view that was missing.
      int id = R.id.permission_battery_done;
      ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.permission_battery_done);
      if (contentLayout != null) {
         id = R.id.permission_step_button;
         FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.permission_step_button);
         if (container != null) {
            id = R.id.permission_battery_check;
            // Checked cast: a view with this ID that isn't a CheckBox fails here with
            // ClassCastException.
            CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(rootView, R.id.permission_battery_check);
            if (checkBox != null) {
               id = R.id.permission_steps_icon;
               ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.permission_steps_icon);
               if (imageView != null) {
                  id = R.id.permission_steps_title;
                  TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, R.id.permission_steps_title);
                  if (titleText != null) {
                     id = R.id.permission_steps_subtitle;
                     TextView sizeText = (TextView)ViewBindings.findChildViewById(rootView, R.id.permission_steps_subtitle);
                     if (sizeText != null) {
                        // The root cast requires the passed view to be a ConstraintLayout.
                        return new SelectablePhotoBinding((ConstraintLayout)rootView, contentLayout, container, checkBox, imageView, titleText, sizeText);
                     }
                  }
               }
            }
         }
      }

      // For example, with no permission_steps_icon the lookups stop at the fourth view, and the
      // message names R.id.permission_steps_icon.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
