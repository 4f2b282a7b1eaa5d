package app.useragent;

import J5.c_2;
import J5.d_2;
import J5.q_2;

import android.content.Context;

/**
 * Components for registering agent products.
 */
public abstract class AgentComponents {

    /**
     * Creates a component that provides a single product with a static version string.
     */
    public static c_2 productComponent(String name, String version) {
        // The version is fixed when the component is created and is never recomputed.
        return c_2.l(
                AgentProduct.create(name, version),
                AgentProduct.class);
    }

    /**
     * A conversion from a given context to a product version string.
     */
    public interface ContextToString {
        /**
         * Receives the context typed as Object, so implementations must cast it themselves.
         */
        String resolve(Object context);
    }

    /**
     * Creates a component that provides a single product with a version string computed from the
     * application context.
     */
    public static c_2 contextComponent(String name, ContextToString resolver) {
        return c_2
                .m(AgentProduct.class)
                .b(q_2.l(Context.class))
                .f(container -> createProduct(name, resolver, container))
                .d();
    }

    /**
     * The version comes from the resolver each time this runs. Its result is passed to
     * AgentProduct.create as it is, even if null.
     */
    private static AgentProduct createProduct(
            String name, ContextToString resolver, d_2 container) {
        Context context = (Context) container.a(Context.class);
        String version = resolver.resolve(context);
        return AgentProduct.create(name, version);
    }
}
