/*
 * Abstract lookup of values by ExtrasKey, where subclasses decide what get returns. Each instance
 * also owns its own initializers map, which starts empty.
 */
package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelExtras {
    private final Map initializers = new LinkedHashMap();

    public abstract Object get(ExtrasKey key);

    public final Map getInitializers() {
        return initializers;
    }

    public static final class EmptyViewModelExtras extends ViewModelExtras {
        /**
         * Shared empty instance; the private constructor leaves this as the only one.
         */
        public static final EmptyViewModelExtras INSTANCE = new EmptyViewModelExtras();

        private EmptyViewModelExtras() {
            super();
        }

        @Override
        public Object get(ExtrasKey extrasKey) {
            // A null key still fails here, even though every valid key returns null.
            Intrinsics.checkNotNullParameter(extrasKey, "key");
            return null;
        }
    }

    /**
     * Marker interface with no members, used only as the type of get's key.
     */
    public interface ExtrasKey {
    }
}
