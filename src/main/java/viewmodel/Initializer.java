/*
 * Immutable pairing of a KClass with a Function1 initializer. Both must be non-null at
 * construction, and the getters return the stored references.
 */
package viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class Initializer {
    private final KClass clazz;
    private final Function1 initializer;

    public Initializer(KClass clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.clazz = clazz;
        this.initializer = initializer;
    }

    public final KClass getClazz() {
        return this.clazz;
    }

    public final Function1 getInitializer() {
        return this.initializer;
    }
}
