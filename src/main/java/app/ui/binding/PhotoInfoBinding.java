/*
 * Binds the photo_info layout to typed fields: a frame, an image, a content layout and three text
 * views under a ConstraintLayout root. inflate creates the layout without attaching it and adds it
 * to parent only on request. bind looks up the six children in order and throws on the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class PhotoInfoBinding {
   @NonNull
   private final ConstraintLayout root;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final TextView sizeText;

   /**
    * Only bind calls this, after every lookup has returned a view.
    */
   private PhotoInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView sizeText) {
      this.root = rootView;
      this.container = container;
      this.imageView = imageView;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.dateText = dateText;
      this.sizeText = sizeText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return (ConstraintLayout)this.root;
   }

   @NonNull
   public static PhotoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but not attaching returns the layout's own root, which bind expects.
      View root = inflater.inflate(R.layout.photo_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static PhotoInfoBinding bind(@NonNull View rootView) {
      // id is updated before each lookup, so when a lookup returns null it still holds that view's
      // ID for the error message.
      int id = R.id.setup_prompt_button;
      FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.setup_prompt_button);
      if (container != null) {
         id = R.id.setup_prompt_image;
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.setup_prompt_image);
         if (imageView != null) {
            id = R.id.setup_prompt_content;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.setup_prompt_content);
            if (contentLayout != null) {
               id = R.id.setup_prompt_title;
               TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, R.id.setup_prompt_title);
               if (titleText != null) {
                  id = R.id.setup_prompt_text;
                  TextView dateText = (TextView)ViewBindings.findChildViewById(rootView, R.id.setup_prompt_text);
                  if (dateText != null) {
                     id = R.id.setup_prompt_detail;
                     TextView sizeText = (TextView)ViewBindings.findChildViewById(rootView, R.id.setup_prompt_detail);
                     if (sizeText != null) {
                        // Reached only if all six lookups returned a view; a view of the wrong
                        // type fails earlier, with ClassCastException at its cast.
                        return new PhotoInfoBinding((ConstraintLayout)rootView, container, imageView, contentLayout, titleText, dateText, sizeText);
                     }
                  }
               }
            }
         }
      }

      // For example, if setup_prompt_text is absent, the first four lookups succeed, id ends as
      // R.id.setup_prompt_text, and that resource name is appended to the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
