package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import android.content.Context;

/**
 * Components for registering agent products.
 */
public abstract class AgentComponents {

    /**
     * Creates a component that provides a single product with a static version string.
     */
    public static Component productComponent(String name, String version) {
        // The version is fixed when the component is created and is never recomputed.
        return Component.intoSet(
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
    public static Component contextComponent(String name, ContextToString resolver) {
        return Component
                .intoSetBuilder(AgentProduct.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createProduct(name, resolver, container))
                .build();
    }

    /**
     * The version comes from the resolver each time this runs. Its result is passed to
     * AgentProduct.create as it is, even if null.
     */
    private static AgentProduct createProduct(
            String name, ContextToString resolver, ComponentContainer container) {
        Context context = (Context) container.get(Context.class);
        String version = resolver.resolve(context);
        return AgentProduct.create(name, version);
    }
}
