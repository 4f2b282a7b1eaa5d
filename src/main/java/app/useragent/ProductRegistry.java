package app.useragent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The products registered at run time, which UserAgentProvider reads on every call. */
public final class ProductRegistry {
    private static final ProductRegistry INSTANCE = new ProductRegistry();
    private final Set<AgentProduct> products = new HashSet<>();

    public static ProductRegistry getInstance() {
        return INSTANCE;
    }

    public Set<AgentProduct> getProducts() {
        return Collections.unmodifiableSet(products);
    }
}
