/*
 * Collects one ViewModelInitializer per KClass and then wraps them all in a
 * ViewModelProvider.Factory. The LinkedHashMap keeps insertion order, so build passes the
 * initializers in the order they were added.
 */
package viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders_jvmKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class InitializerBuilder {
    private final Map initializerMap = new LinkedHashMap();

    public final ViewModelProvider.Factory build() {
        // Each call builds a new factory from the map's current contents, so puts made after a
        // build do not affect that factory.
        return ViewModelProviders.INSTANCE.createInitializerFactory$lifecycle_viewmodel_release(this.initializerMap.values());
    }

    public final void put(KClass clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // A second put for the same class throws IllegalArgumentException whose message ends in
        // the class's canonical name and a period, such as "...added: a.b.FooViewModel.".
        if (this.initializerMap.containsKey(clazz)) {
            StringBuilder builder = (new StringBuilder()).append("A `initializer` with the same `clazz` has already been added: ");
            String className = ViewModelProviders_jvmKt.getCanonicalName(clazz);
            String message = builder.append(className).append('.').toString();
            throw new IllegalArgumentException(message);
        } else {
            this.initializerMap.put(clazz, new ViewModelInitializer(clazz, initializer));
        }
    }
}
