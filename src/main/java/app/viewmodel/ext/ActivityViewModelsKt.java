/*
 * Static helper that resolves a ViewModel for an AppCompatActivity from Koin. It checks the
 * receiver, the owner supplier and the class for null. It then asks ScopeExtKt.getViewModel to
 * create or fetch the instance in the activity's default Koin scope. The qualifier and parameter
 * supplier are passed through, with null in the slot after the qualifier.
 */
package app.viewmodel.ext;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.scope.ScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public abstract class ActivityViewModelsKt {
    public static final ViewModel activityViewModel(AppCompatActivity activity, Qualifier qualifier, Function0 owner, KClass clazz, Function0 parameters) {
        // qualifier and parameters are not checked and may be null. A null activity, owner or
        // clazz fails at once with an exception naming that parameter.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return ScopeExtKt.getViewModel(ComponentCallbackExtKt.getDefaultScope(activity), qualifier, null, owner, clazz, parameters);
    }
}
