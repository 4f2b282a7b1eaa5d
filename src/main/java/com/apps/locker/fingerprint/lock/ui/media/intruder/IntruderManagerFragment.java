/*
 * Lists captured intruder images in a two-column grid and offers a button to turn the intruder
 * alert on. Images come from the GalleryViewModel's LiveData, observed for the lifetime of the
 * view. Tapping an image stores it as the selected file, turns on intruder mode and navigates to
 * the gallery; onDestroy turns intruder mode off again. The action button asks for camera
 * permission and saves the answer under key_intruder_alert. onResume then shows the button only
 * while that preference is false.
 */
package com.apps.locker.fingerprint.lock.ui.media.intruder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;

import app.ui.binding.ButtonListBinding;

import app.dialogs.DialogHelper;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.locker.Preferences;

import app.locker.viewmodel.GalleryViewModel;

public final class IntruderManagerFragment extends Fragment {

    private ButtonListBinding binding;
    private final Lazy viewModelLazy;
    private IntruderAdapter adapter;

    public IntruderManagerFragment() {
        final ActivityScopeProvider scopeProvider = new ActivityScopeProvider(this);
        // NONE does no locking, so the first access must stay on one thread. The view model is
        // created on the first getViewModel call, not here, with the host activity as its owner.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyFactory(this, null, scopeProvider, null));
    }

    private final GalleryViewModel getViewModel() {
        return (GalleryViewModel) this.viewModelLazy.getValue();
    }

    private static final void requestCameraPermission(IntruderManagerFragment fragment, View view) {
        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {
            // The preference is written with whatever the callback reports, so a denial turns the
            // alert off.
            DialogHelper.requestCameraPermission(activity, (granted) -> {
                IntruderManagerFragment.setIntruderAlert(fragment, granted);
                return Unit.INSTANCE;
            });
        }
    }

    private static final Unit setIntruderAlert(IntruderManagerFragment fragment, boolean enabled) {
        // The permission result can arrive after the fragment has left its activity. This guard
        // then skips both the preference write and the toast.
        if (fragment.isAdded() && fragment.getContext() != null) {
            Preferences.getInstance(fragment.requireContext()).putBoolean("key_intruder_alert", enabled);
            String message = fragment.getString(R.string.intruder_alert_updated);
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }

    private static final Unit updateImages(IntruderManagerFragment fragment, ButtonListBinding viewBinding, ArrayList<File> images) {
        // Updates that arrive while the fragment is not added are dropped.
        if (fragment.isAdded()) {
            // contentLayout shows only for an empty list: 0 files gives VISIBLE and 3 files gives
            // GONE.
            viewBinding.contentLayout.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
            IntruderAdapter currentAdapter = fragment.adapter;
            if (currentAdapter != null) {
                currentAdapter.setImages(images);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ButtonListBinding.inflate(inflater, container, false);
        ButtonListBinding currentBinding = this.binding;
        return currentBinding != null ? currentBinding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        // The view model lives at activity scope and outlives this fragment, so the intruder mode
        // set by image taps is reset here.
        this.getViewModel().setIntruderMode(false);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Even after popping, control falls through to super, which gives the returned value.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is offered only while the alert is off; it is hidden again on each resume
        // after the preference is set.
        if (!Preferences.getInstance(this.getContext()).getBoolean("key_intruder_alert")) {
            ButtonListBinding currentBinding = this.binding;
            if (currentBinding != null) {
                View actionButton = currentBinding.actionButton;
                if (actionButton != null) {
                    actionButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ButtonListBinding currentBinding = this.binding;
            if (currentBinding != null) {
                View actionButton = currentBinding.actionButton;
                if (actionButton != null) {
                    actionButton.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the options menu, onOptionsItemSelected would never receive the home tap.
        this.setHasOptionsMenu(true);
        FragmentActivity hostActivity = this.getActivity();
        // The toolbar and up arrow are installed only when the host is HomeActivity; any other
        // host gets neither.
        HomeActivity homeActivity = hostActivity instanceof HomeActivity ? (HomeActivity) hostActivity : null;
        if (homeActivity != null) {
            ButtonListBinding currentBinding = this.binding;
            homeActivity.setSupportActionBar(currentBinding != null ? currentBinding.toolbar : null);
            ActionBar actionBar = homeActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
            }

            ActionBar supportActionBar = homeActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        ButtonListBinding viewBinding = this.binding;
        if (viewBinding != null) {
            // Taps lead to requestCameraPermission, which stores the result as the alert
            // preference.
            viewBinding.actionButton.setOnClickListener((v) -> IntruderManagerFragment.requestCameraPermission(this, v));
            // The grid has 2 columns.
            viewBinding.itemList.setLayoutManager(new GridLayoutManager(this.requireContext(), 2));
            IntruderAdapter intruderAdapter = new IntruderAdapter(new IntruderAdapter.OnImageClickListener() {
                @Override
                public void onImageSelected(File file) {
                    // Both values go into the shared view model before navigation, so they are
                    // already in place when the gallery fragment starts.
                    IntruderManagerFragment.this.getViewModel().setSelectedFile(file);
                    IntruderManagerFragment.this.getViewModel().setIntruderMode(true);
                    FragmentActivity activity = IntruderManagerFragment.this.getActivity();

                    if (activity != null) {
                        DialogHelper.safeNavigate(activity, R.id.action_intruderFragment_to_galleryFragment);
                    }
                }
            });
            // The field is set so updateImages can reach the adapter; before this line
            // updateImages would skip the update.
            this.adapter = intruderAdapter;
            viewBinding.itemList.setAdapter(intruderAdapter);
            // Observing with the view lifecycle removes the observer when the view is destroyed,
            // while the captured binding is still current.
            this.getViewModel().getIntruderImages().observe(this.getViewLifecycleOwner(), (images) -> IntruderManagerFragment.updateImages(this, viewBinding, images));
        }

    }
}
