/*
 * ViewModelProvider.Factory that holds a fixed array of ViewModelInitializer and hands matching
 * and creation to ViewModelProviders.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

import java.util.Arrays;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

public final class InitializerFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer[] initializers;

    public InitializerFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        // The varargs array is stored as passed, so a caller holding that array can still change
        // its elements.
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // The Java class is converted to a KClass, and a fresh copy of the array is passed so the
        // library call cannot change this factory's array.
        return ViewModelProviders.INSTANCE.createViewModelFromInitializers$lifecycle_viewmodel_release(JvmClassMappingKt.getKotlinClass(modelClass), extras, Arrays.copyOf(this.initializers,
                this.initializers.length));
    }
}
