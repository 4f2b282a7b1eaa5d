/*
 * An activity that, half a second after creation, sets the gallery view model's system-dialog
 * event to true on the main thread. The view model is fetched through Koin's activity view model
 * helper on first access and then kept by the lazy holder. The activity does not finish itself
 * here.
 */
package com.apps.locker.fingerprint.lock.views.activties;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.viewmodel.ext.ActivityViewModelsKt;
import app.locker.viewmodel.GalleryViewModel;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

public final class SystemDialogHandingActivity extends AppCompatActivity {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so first access has to come from one
     * thread; the only shown caller runs on the main looper.
     */
    private final Lazy<GalleryViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<GalleryViewModel>() {
        @Override
        public final GalleryViewModel invoke() {
            // The owner is resolved lazily by the view model lookup.
            Function0<ViewModelOwner> ownerProducer = new Function0<ViewModelOwner>() {
                @Override
                public final ViewModelOwner invoke() {
                    return ViewModelOwner.Companion.from(SystemDialogHandingActivity.this);
                }
            };
            return (GalleryViewModel) ActivityViewModelsKt.activityViewModel(SystemDialogHandingActivity.this, null, ownerProducer, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), null);
        }
    });

    public final GalleryViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The event is set from a runnable posted to the main looper, so this write and
                // the first view model lookup both happen on the main thread.
                getViewModel().getAppState().getSystemDialogEvent().setValue(Boolean.TRUE);
            }
        }, 500);
    }
}
