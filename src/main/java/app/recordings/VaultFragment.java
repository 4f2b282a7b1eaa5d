/*
 * Shows the vault's videos in a two-column grid and lets the user open or delete them.
 * onCreateView inflates and stores the binding. onViewCreated then sets up the adapter: its tap
 * callback stores the file in the shared GalleryViewModel and navigates to the player, and its
 * delete callback opens a confirmation dialog. Confirming deletes the file and reloads the list,
 * which goes through the same refresh step as the first load. That step shows the empty-state
 * layout only for an empty list and gives the items to the adapter.
 */
package app.recordings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.PhotoListAdapter;
import app.dialogs.DialogHelper;
import app.locker.MediaType;
import app.ui.binding.ImageListBinding;
import app.locker.viewmodel.GalleryViewModel;

import com.apps.locker.fingerprint.lock.R;

import io.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public final class VaultFragment extends Fragment {
  /**
   * Created on the first getViewModel call through ViewModelCreator, whose owner comes from the
   * host activity, so the GalleryViewModel is shared at activity scope. LazyThreadSafetyMode.NONE
   * adds no locking, so the first access should come from a single thread.
   */
  private final Lazy viewModel;
  private PhotoListAdapter adapter;
  /**
   * Null until onCreateView runs; every use below is null-checked.
   */
  private ImageListBinding binding;
  
  public VaultFragment() {
    ActivityScopeProvider scopeProvider = new ActivityScopeProvider(this);
    this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, null, scopeProvider, null));
  }
  
  private final GalleryViewModel getViewModel() {
    return (GalleryViewModel) this.viewModel.getValue();
  }

  /**
   * Reload callback used after a delete. An empty list, for example after removing the last video,
   * makes contentLayout visible, and a non-empty one hides it. In both cases the adapter receives
   * the new list.
   */
  private static final Unit refreshVideos(VaultFragment fragment, ArrayList videos) {
    Intrinsics.checkNotNullParameter(videos, "videos");
    if (!videos.isEmpty()) {
      ImageListBinding binding = fragment.binding;
      if (binding != null) {
        View contentLayout = binding.contentLayout;
        if (contentLayout != null) {
          contentLayout.setVisibility(View.GONE);
        }
      }
    } else {
      ImageListBinding binding = fragment.binding;
      if (binding != null) {
        View contentLayout = binding.contentLayout;
        if (contentLayout != null) {
          contentLayout.setVisibility(View.VISIBLE);
        }
      }
    }

    PhotoListAdapter adapter = fragment.adapter;
    if (adapter != null) {
      adapter.setItems(videos);
    }

    return Unit.INSTANCE;
  }
  
  /**
   * Does nothing, not even a toast, when the file no longer exists. On success the list is
   * reloaded through the view model before the toast is shown. A false return from delete, or any
   * exception, shows the same failure toast.
   */
  private final void deleteFile(File file) {
    try {
      if (file.exists()) {
        if (file.delete()) {
          GalleryViewModel model = this.getViewModel();
          model.loadVideos(videos -> refreshVideos(this, (ArrayList) videos));
          Toast deletedToast = Toast.makeText(getContext(), R.string.file_deleted, Toast.LENGTH_SHORT);
          deletedToast.show();
        } else {
          Toast failedToast = Toast.makeText(getContext(), R.string.file_not_deleted, Toast.LENGTH_SHORT);
          failedToast.show();
        }
      }
    } catch (Exception e) {
      Toast errorToast = Toast.makeText(this.getContext(), R.string.file_not_deleted, Toast.LENGTH_SHORT);
      errorToast.show();
    }
  }
  
  /**
   * Delete callback handed to the adapter. It only asks for confirmation; the actual delete
   * happens in onDeleteConfirmed.
   */
  private static final Unit onDeleteRequested(VaultFragment fragment, File file) {
      Intrinsics.checkNotNullParameter(file, "file");
    
      fragment.showDeleteDialog(file);
      return Unit.INSTANCE;
  }

  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ImageListBinding inflated = ImageListBinding.inflate(inflater, container, false);
      this.binding = inflated;
      // The binding is kept so onViewCreated and the refresh methods can reach its views.
      return inflated != null ? inflated.getRoot() : null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ImageListBinding currentBinding = this.binding;
      if (currentBinding != null) {
         TextView titleText = currentBinding.titleText;
         titleText.setText(this.getString(R.string.no_videos));
         currentBinding.itemList.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
         // The adapter gets two callbacks. A tap stores the file as the view model's selected file
         // and navigates to the video player. A delete request goes to onDeleteRequested.
         PhotoListAdapter listAdapter = new PhotoListAdapter(new FileCallback() {
            public void onFileAvailable(File file) {
               Intrinsics.checkNotNullParameter(file, "file");
               VaultFragment.viewModelOf(VaultFragment.this).setSelectedFile(file);
               FragmentActivity activity = VaultFragment.this.getActivity();
               if (activity != null) {
                  DialogHelper.safeNavigate(activity, R.id.action_privateVaultFragment_to_videoPlayerFragment);
               }

            }
         }, deleteRequest -> onDeleteRequested(this, (File) deleteRequest));
         this.adapter = listAdapter;
         currentBinding.itemList.setAdapter(listAdapter);
         // The icon opens the media picker for videos, passing the view model's repository.
         currentBinding.iconImage.setOnClickListener(v -> DialogHelper.openMediaPicker(requireActivity(), getViewModel().getRepository(), MediaType.Video));
         GalleryViewModel model = this.getViewModel();
         // First load; the adapter is assigned above, so refreshList already has one to fill.
         model.loadVideos(items -> refreshList(this, (ArrayList) items));
      }

  }

  /**
   * Handles the initial load the same way refreshVideos handles reloads: contentLayout is visible
   * only for an empty list, then the adapter receives the items.
   */
  private static final Unit refreshList(VaultFragment fragment, ArrayList items) {
      Intrinsics.checkNotNullParameter(items, "it");
      if (!items.isEmpty()) {
         ImageListBinding binding = fragment.binding;
         if (binding != null) {
            View contentLayout = binding.contentLayout;
            if (contentLayout != null) {
               contentLayout.setVisibility(View.GONE);
            }
         }
      } else {
         ImageListBinding binding = fragment.binding;
         if (binding != null) {
            View contentLayout = binding.contentLayout;
            if (contentLayout != null) {
               contentLayout.setVisibility(View.VISIBLE);
            }
         }
      }

      PhotoListAdapter adapter = fragment.adapter;
      if (adapter != null) {
         adapter.setItems(items);
      }

      return Unit.INSTANCE;
   }
  
  /**
   * Builds a yes/no confirmation: yes deletes the file and dismisses, no only dismisses.
   */
  private final void showDeleteDialog(File file) {
      final VaultFragment fragment = this;
      
      AlertDialog dialog = (new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.requireContext())).setTitle(R.string.delete_confirm).setMessage(R.string.delete_confirm_message).setPositiveButton(R.string.yes, (dialogInterface, which)->{onDeleteConfirmed(fragment, file, dialogInterface, which);})
      .setNegativeButton(R.string.no, ((dialogInterface, which)->{onDeleteCancelled(dialogInterface, which);})).create();
      Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
      // Buttons are recoloured to stamp_color in the show listener, once the dialog has created
      // them.
      dialog.setOnShowListener(dialogInterface->{onDialogShown(dialog, fragment, dialogInterface);});
      dialog.show();
   }
  
  private static final void onDeleteConfirmed(VaultFragment fragment, File file, DialogInterface dialog, int which) {
      fragment.deleteFile(file);
      dialog.dismiss();
  }
  
  private static final void onDeleteCancelled(DialogInterface dialog, int which) {
      dialog.dismiss();
  }
  
  private static final void onDialogShown(AlertDialog dialog, VaultFragment fragment, DialogInterface dialogInterface) {
      TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
      TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
      int color = fragment.requireContext().getColor(R.color.stamp_color);
      positiveButton.setTextColor(color);
      negativeButton.setTextColor(color);
  }
  
  
  /**
   * Static accessor that lets the anonymous FileCallback reach the private getViewModel.
   */
  public static final GalleryViewModel viewModelOf(VaultFragment fragment) {
      return fragment.getViewModel();
   }
}
