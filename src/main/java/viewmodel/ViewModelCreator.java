/*
 * Creates a ViewModel from any ViewModelProvider.Factory by trying up to three create signatures.
 * It moves to the next one only when the JVM reports the method as not implemented.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class ViewModelCreator {
    public static final ViewModel create(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        ViewModel viewModel;
        // Falls back to the older factory signatures when the newer one is not implemented.
        try {
            viewModel = factory.create(modelClass, extras);
        } catch (AbstractMethodError e) {
            try {
                viewModel = factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
            } catch (AbstractMethodError e1) {
                // Last resort: the extras are dropped entirely.
                viewModel = factory.create(JvmClassMappingKt.getJavaClass(modelClass));
            }
        }

        return viewModel;
    }

}
