/*
 * Shows stored photos in a two-column grid and lets the user open or delete one. The gallery view
 * model is resolved lazily with the hosting activity as owner. onViewCreated builds the adapter,
 * wires the add icon to the media picker and asks the view model for photos, which bindPhotos puts
 * into the adapter while toggling the empty state. Tapping a photo records the file and its
 * position in the view model and navigates to the photo information screen. A delete request opens
 * a confirmation dialog; a confirmed deletion removes the file, reloads the list through
 * showPhotos and reports the outcome in a toast.
 */
package app.gallery;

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

import app.adapter.PhotoAdapter;
import app.dialogs.DialogHelper;
import app.locker.MediaType;
import app.ui.binding.ImageListBinding;
import app.locker.viewmodel.GalleryViewModel;

import com.apps.locker.fingerprint.lock.R;

import io.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoGalleryFragment extends Fragment {
    private PhotoAdapter adapter;
    private ImageListBinding binding;
    private final kotlin.Lazy viewModel;
    /**
     * Position of the chosen photo in the adapter's list: set on a tap, -1 when the tapped file
     * isn't in it, and refreshed by bindPhotos from the view model's selected file.
     */
    private int selectedIndex;

    public PhotoGalleryFragment() {
        ActivityOwnerProvider ownerProducer = new ActivityOwnerProvider(this);
        // Mode NONE skips synchronisation, so the value should only be read from the main thread.
        // Nothing is resolved until getViewModel is first called, and that call needs the fragment
        // attached because the owner producer calls requireActivity.
        this.viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelLazyProvider(this, null, ownerProducer, null));
    }

    private final GalleryViewModel getViewModel() {
        return (GalleryViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Kept in a field so later callbacks can reach the views; attachToParent is false because
        // the fragment framework attaches the returned root itself.
        ImageListBinding imageListBinding = this.binding = ImageListBinding.inflate(inflater,
                container, false);
        return imageListBinding != null ? imageListBinding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageListBinding binding = this.binding;
        if (binding != null) {
            binding.titleText.setText(this.getString(R.string.no_photos));
            binding.itemList.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
            // The first callback handles a tap on a photo; the second handles a delete request,
            // which only opens the confirmation dialog.
            this.adapter = new PhotoAdapter(new FileCallback() {
                @Override
                public void onFileAvailable(File file) {
                    Intrinsics.checkNotNullParameter(file, "file");
                    PhotoAdapter adapter = PhotoGalleryFragment.getAdapter(PhotoGalleryFragment.this);
                    ArrayList items;
                    int selectedIndex;
                    if (adapter != null) {
                        items = adapter.getItems();
                    } else {
                        items = null;
                    }
                    // indexOf finds the file by File.equals, e.g. 2 for c in [a, b, c], or -1 if
                    // it is absent; with no adapter the index falls back to 0.
                    selectedIndex = items != null ? items.indexOf(file) : 0;
                    PhotoGalleryFragment.setSelectedIndex(PhotoGalleryFragment.this, selectedIndex);
                    // The file and its index are stored in the view model before the navigate
                    // call.
                    PhotoGalleryFragment.accessViewModel(PhotoGalleryFragment.this).setSelectedFile(file);
                    PhotoGalleryFragment.accessViewModel(PhotoGalleryFragment.this).setSelectedIndex(PhotoGalleryFragment.getSelectedIndex(PhotoGalleryFragment.this));

                    FragmentActivity activity = PhotoGalleryFragment.this.getActivity();
                    // getActivity returns null once the fragment is detached; the selection is
                    // then still stored, but no navigation happens.
                    if (activity != null) {
                        DialogHelper.safeNavigate(activity, R.id.photoInformationFragment);
                    }
                }
            }, file -> onDeleteRequested(this, (File) file));
            binding.itemList.setAdapter(this.adapter);
            // Opens the picker for photos and passes it the view model's repository.
            binding.iconImage.setOnClickListener(v -> DialogHelper.openMediaPicker(requireActivity(), getViewModel().getRepository(), MediaType.Photo));

            PhotoGalleryFragment.accessViewModel(this).loadPhotos(photos -> bindPhotos(binding, this, (ArrayList) photos));

        }

    }

    /**
     * Static accessors through which the adapter callbacks reach the fragment's private state and
     * view model.
     */
    public static final PhotoAdapter getAdapter(PhotoGalleryFragment fragment) {
        return fragment.adapter;
    }

    public static final GalleryViewModel accessViewModel(PhotoGalleryFragment fragment) {
        return fragment.getViewModel();
    }

    public static final int getSelectedIndex(PhotoGalleryFragment fragment) {
        return fragment.selectedIndex;
    }

    public static final void setSelectedIndex(PhotoGalleryFragment fragment, int index) {
        fragment.selectedIndex = index;
    }

    /**
     * A file that no longer exists is skipped with no toast. Only a successful delete reloads the
     * list; a false return or any exception shows the failure toast.
     */
    private final void deletePhoto(File file) {
        try {
            if (file.exists()) {
                if (file.delete()) {
                    // Reloads through showPhotos, which replaces the adapter items and shows the
                    // empty view once the last photo is gone.
                    getViewModel().loadPhotos(photos -> showPhotos(this, (ArrayList) photos));
                    Toast.makeText(this.getContext(), R.string.file_deleted,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.getContext(), R.string.file_not_deleted, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getContext(), R.string.file_not_deleted, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns Unit.INSTANCE so the lambda handed to the adapter can act as a Kotlin function that
     * yields a value.
     */
    private static final Unit onDeleteRequested(PhotoGalleryFragment fragment, File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        fragment.showDeleteDialog(file);
        return Unit.INSTANCE;
    }

    // After a deletion only the empty state is shown again; the list itself is refreshed in any case
    private static final Unit showPhotos(PhotoGalleryFragment fragment, ArrayList photos) {
        Intrinsics.checkNotNullParameter(photos, "photos");
        if (photos.isEmpty()) {
            ImageListBinding binding = fragment.binding;
            if (binding != null) {
                View emptyView = binding.contentLayout;
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }

        PhotoAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.setItems(photos);
        }

        return Unit.INSTANCE;
    }

    // Toggles the empty state and restores the position of the file selected in the view model
    private static final Unit bindPhotos(ImageListBinding binding,
            PhotoGalleryFragment fragment, ArrayList photos) {
        Intrinsics.checkNotNullParameter(photos, "photos");
        if (!photos.isEmpty()) {
            binding.contentLayout.setVisibility(View.GONE);
            // Indexed loop: nextIndex counts each element, and the negative check throws if the
            // count wraps past Integer.MAX_VALUE.
            int nextIndex = 0;
            for (Object item : photos) {
                int index = nextIndex++;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }

                File file = (File) item;
                // areEqual is null-safe, so a null selected file matches nothing. The loop doesn't
                // stop at a match, so with duplicates the last one wins; with no match,
                // selectedIndex keeps its old value. For [x, y, z] with y selected, it becomes 1.
                if (Intrinsics.areEqual(file, PhotoGalleryFragment.accessViewModel(fragment).getSelectedFile())) {
                    PhotoGalleryFragment.setSelectedIndex(fragment, index);
                }
            }
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        // The adapter receives the list in both branches, including an empty one.
        PhotoAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.setItems(photos);
        }
        return Unit.INSTANCE;

    }

    private final void showDeleteDialog(File file) {
        PhotoGalleryFragment fragment = this;
        AlertDialog dialog = (new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.requireContext())).setTitle(R.string.delete_confirm)
                .setMessage(R.string.delete_confirm_message)
                .setPositiveButton(R.string.yes, (new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Deletes before dismissing; deletePhoto catches its own exceptions, so
                        // the dialog closes either way.
                        fragment.deletePhoto(file);
                        dialog.dismiss();
                    }
                })).setNegativeButton(R.string.no, (new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        dialog.setOnShowListener((new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                // getButton returns null until the dialog is shown, so the button colours are set
                // in the show listener rather than right after create().
                TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                int color = fragment.requireContext().getColor(R.color.stamp_color);
                positiveButton.setTextColor(color);
                negativeButton.setTextColor(color);
            }
        }));
        dialog.show();
    }
}
