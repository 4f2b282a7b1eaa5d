/*
 * Builds the user agent string that is published to Firebase components. userAgentComponent
 * registers a factory that receives every AgentProduct contributed to the set, together with the
 * ProductRegistry singleton. The constructor formats the base products once, while getUserAgent
 * reads the registry on each call, so products registered later still appear.
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * User agent provider.
 */
public class UserAgentProvider implements UserAgentPublisher {

    private final String baseUserAgent;
    private final ProductRegistry productRegistry;

    UserAgentProvider(Set<AgentProduct> baseProducts, ProductRegistry productRegistry) {
        // The base set is formatted only once here, so changes made to it after construction are
        // not seen.
        baseUserAgent = formatProducts(baseProducts);
        this.productRegistry = productRegistry;
    }

    public static Component userAgentComponent() {
        return Component
                .builder(UserAgentPublisher.class)
                .add(Dependency.setOf(AgentProduct.class))
                .factory(container ->
                    createUserAgent(container)
                )
                .build();
    }

    private static UserAgentPublisher createUserAgent(ComponentContainer container) {
        return new UserAgentProvider(
                container.setOf(AgentProduct.class),
                ProductRegistry.getInstance()
        );
    }

    /**
     * Joins the products as name/version pairs in the set's iteration order, for example {a 1.0, b
     * 2.0} gives "a/1.0 b/2.0"; an empty set gives "".
     */
    private static String formatProducts(Set<AgentProduct> products) {
        StringBuilder builder = new StringBuilder();
        Iterator<AgentProduct> iter = products.iterator();
        while (iter.hasNext()) {
            AgentProduct product = iter.next();
            builder.append(product.getName());
            builder.append('/');
            builder.append(product.getVersion());
            // The space is added only when another product follows, so the string has no trailing
            // space.
            if (iter.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    /**
     * Computes a user agent, given the current state of the product registry.
     */
    @Override
    public String getUserAgent() {
        Set<AgentProduct> products = productRegistry.getProducts();
        // An empty registry yields the base string alone; otherwise the registry products are
        // formatted and appended after a single space.
        return products.isEmpty()
                ? baseUserAgent
                : baseUserAgent + " " + formatProducts(productRegistry.getProducts());
    }
}
