/*
 * Binds the loading_screen layout to typed fields. inflate creates the layout and passes its root
 * to bind. bind looks up each required child in a fixed order, wraps the two included layouts in
 * their own binding objects, and throws on the first view that is missing. The root is kept twice:
 * as the private root that getRoot returns and as the public overlayLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import metalurgus.github.com.lib.views.LocaleTextButton;
import metalurgus.github.com.lib.views.LocaleTextTextView;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class LoadingScreenBinding {
   @NonNull
   private final ConstraintLayout root;
   @NonNull
   public final LocaleTextButton cancelButton;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final Guideline topGuideline;
   @NonNull
   public final Guideline bottomGuideline;
   /**
    * contentPanel and buttonBar are bindings of included layouts rather than plain views.
    */
   @NonNull
   public final NativeAdMediaCompactBinding contentPanel;
   @NonNull
   public final ShimmerPlaceholderBinding buttonBar;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final LottieAnimationView animationView;
   @NonNull
   public final FrameLayout frameContainer;
   @NonNull
   public final ConstraintLayout overlayLayout;
   @NonNull
   public final LocaleTextTextView messageText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView countText;

   /**
    * Private: instances come only from bind, which passes a non-null view for every argument.
    */
   private LoadingScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LocaleTextButton cancelButton, @NonNull ProgressBar progressBar, @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline, @NonNull NativeAdMediaCompactBinding contentPanel, @NonNull ShimmerPlaceholderBinding buttonBar, @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView animationView, @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout overlayLayout, @NonNull LocaleTextTextView messageText, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText) {
      this.root = rootView;
      this.cancelButton = cancelButton;
      this.progressBar = progressBar;
      this.topGuideline = topGuideline;
      this.bottomGuideline = bottomGuideline;
      this.contentPanel = contentPanel;
      this.buttonBar = buttonBar;
      this.contentLayout = contentLayout;
      this.animationView = animationView;
      this.frameContainer = frameContainer;
      this.overlayLayout = overlayLayout;
      this.messageText = messageText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.countText = countText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return (ConstraintLayout)this.root;
   }

   @NonNull
   public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching lets parent supply layout parameters while the
      // call returns the layout's own root, which bind needs; addView then attaches it when
      // requested.
      View root = inflater.inflate(R.layout.loading_screen, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static LoadingScreenBinding bind(@NonNull View rootView) {
      // id always holds the ID being looked up, so a failed lookup can be named in the exception;
      // thirteen children are checked, one after another.
      int id = R.id.btn_get_started;
      // Each cast throws ClassCastException if the view with this ID has a different type; each
      // null result falls through to the failure path below.
      LocaleTextButton cancelButton = (LocaleTextButton)ViewBindings.findChildViewById(rootView, R.id.btn_get_started);
      if (cancelButton != null) {
         id = R.id.loading_progress;
         ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.loading_progress);
         if (progressBar != null) {
            id = R.id.guideline_top;
            Guideline topGuideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.guideline_top);
            if (topGuideline != null) {
               id = R.id.guideline_bottom;
               Guideline bottomGuideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.guideline_bottom);
               if (bottomGuideline != null) {
                  id = R.id.ad_panel;
                  View contentPanelView = ViewBindings.findChildViewById(rootView, R.id.ad_panel);
                  if (contentPanelView != null) {
                     // The included panel is wrapped in its own binding before the next lookup.
                     NativeAdMediaCompactBinding contentPanel = NativeAdMediaCompactBinding.bind(contentPanelView);
                     id = R.id.ad_placeholder;
                     View buttonBarView = ViewBindings.findChildViewById(rootView, R.id.ad_placeholder);
                     if (buttonBarView != null) {
                        ShimmerPlaceholderBinding buttonBar = ShimmerPlaceholderBinding.bind(buttonBarView);
                        id = R.id.layout_content;
                        ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.layout_content);
                        if (contentLayout != null) {
                           id = R.id.animation_view;
                           LottieAnimationView animationView = (LottieAnimationView)ViewBindings.findChildViewById(rootView, R.id.animation_view);
                           if (animationView != null) {
                              id = R.id.splash_frame;
                              FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.splash_frame);
                              if (frameContainer != null) {
                                 // The root itself serves as the overlay layout, so it isn't
                                 // looked up and can't be missing.
                                 ConstraintLayout overlayLayout = (ConstraintLayout)rootView;
                                 id = R.id.tv_privacy_policy;
                                 LocaleTextTextView messageText = (LocaleTextTextView)ViewBindings.findChildViewById(rootView, R.id.tv_privacy_policy);
                                 if (messageText != null) {
                                    id = R.id.splash_title;
                                    TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, R.id.splash_title);
                                    if (titleText != null) {
                                       id = R.id.splash_subtitle;
                                       TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, R.id.splash_subtitle);
                                       if (subtitleText != null) {
                                          id = R.id.title_bar;
                                          TextView countText = (TextView)ViewBindings.findChildViewById(rootView, R.id.title_bar);
                                          if (countText != null) {
                                             // rootView is passed twice, once as the root and once
                                             // as overlayLayout.
                                             return new LoadingScreenBinding(overlayLayout, cancelButton, progressBar, topGuideline, bottomGuideline, contentPanel, buttonBar, contentLayout, animationView, frameContainer, overlayLayout, messageText, titleText, subtitleText, countText);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the full package:type/entry name. For example, if the progress bar
      // is missing, id is still R.id.loading_progress, and the message ends with that name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
