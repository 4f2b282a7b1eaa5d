package app.viewmodel.ext;

import androidx.appcompat.app.c_2;
import androidx.lifecycle.U_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import qualifier.Qualifier;
import resolver.ViewModelResolver;
import store.ViewModelStoreProvider;

/**
 * Resolves a view model from the activity's store. The receiver, owner and clazz must be non-null;
 * qualifier and parameters are passed on unchecked and may be null.
 */
public abstract class ActivityViewModelsKt {
    public static final U_2 activityViewModel(c_2 activity, Qualifier qualifier, Function0 owner, KClass clazz, Function0 parameters) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return ViewModelResolver.resolveViewModel(ViewModelStoreProvider.getViewModelStore(activity), qualifier, owner, clazz, parameters);
    }
}
