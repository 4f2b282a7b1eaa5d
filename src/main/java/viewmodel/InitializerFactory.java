package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

public final class InitializerFactory implements ViewModelProvider.Factory {
    private final Initializer[] initializers;

    /**
     * The varargs array is stored as given, not copied.
     */
    public InitializerFactory(Initializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class modelClass, ViewModelExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Each call passes a fresh copy of the array, so changes made to that copy never reach the
        // stored initializers.
        return j0.f_2.a.b(JvmClassMappingKt.getKotlinClass(modelClass), extras, Arrays.copyOf(this.initializers,
                this.initializers.length));
    }
}
