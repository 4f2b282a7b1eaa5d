/*
 * Binds the photo_item layout, whose root is a FrameLayout holding a content layout, an image and
 * a title. inflate takes a non-null parent, inflates without attaching and adds the view only when
 * asked. bind looks up the three children and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class PhotoItemBinding {
   @NonNull
   private final FrameLayout root;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final TextView titleText;

   private PhotoItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView, @NonNull TextView titleText) {
      this.root = rootView;
      this.contentLayout = contentLayout;
      this.imageView = imageView;
      this.titleText = titleText;
   }

   @NonNull
   public FrameLayout getRoot() {
      return (FrameLayout)this.root;
   }

   @NonNull
   public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, the returned view is the FrameLayout root, not parent.
      View root = inflater.inflate(R.layout.photo_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static PhotoItemBinding bind(@NonNull View rootView) {
      // id follows the lookup in progress; for example, a missing title leaves it at
      // R.id.photo_item_title for the error.
      int id = R.id.photo_item_content;
      ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.photo_item_content);
      if (contentLayout != null) {
         id = R.id.photo_item_mark;
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.photo_item_mark);
         if (imageView != null) {
            id = R.id.photo_item_title;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, R.id.photo_item_title);
            if (titleText != null) {
               // The root cast requires the layout root to be a FrameLayout, unlike the
               // ConstraintLayout roots of the other bindings.
               return new PhotoItemBinding((FrameLayout)rootView, contentLayout, imageView, titleText);
            }
         }
      }

      // Reported as a NullPointerException carrying the full resource name of the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
