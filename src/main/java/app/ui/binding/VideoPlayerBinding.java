/*
 * Binds the video_player layout to a player container, a toolbar and an ExoPlayer PlayerView under
 * a ConstraintLayout root. inflate takes a non-null parent, inflates without attaching and adds
 * the root only when asked. bind looks up the three children in order and throws naming the first
 * one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class VideoPlayerBinding {
   @NonNull
   private final ConstraintLayout root;
   @NonNull
   public final RelativeLayout playerContainer;
   @NonNull
   public final Toolbar toolbar;
   @NonNull
   public final PlayerView playerView;

   private VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout playerContainer, @NonNull Toolbar toolbar, @NonNull PlayerView playerView) {
      this.root = rootView;
      this.playerContainer = playerContainer;
      this.toolbar = toolbar;
      this.playerView = playerView;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return (ConstraintLayout)this.root;
   }

   @NonNull
   public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, inflate returns the layout root itself, so bind receives the
      // ConstraintLayout rather than parent.
      View root = inflater.inflate(R.layout.video_player, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static VideoPlayerBinding bind(@NonNull View rootView) {
      // id follows the current lookup; if the toolbar is missing it stays R.id.toolbar, and the
      // message names that entry.
      int id = R.id.player_container;
      RelativeLayout playerContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.player_container);
      if (playerContainer != null) {
         id = R.id.toolbar;
         Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbar);
         if (toolbar != null) {
            id = R.id.player_view;
            PlayerView playerView = (PlayerView)ViewBindings.findChildViewById(rootView, R.id.player_view);
            if (playerView != null) {
               return new VideoPlayerBinding((ConstraintLayout)rootView, playerContainer, toolbar, playerView);
            }
         }
      }

      // getResourceName returns the full package:type/entry form of the ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
