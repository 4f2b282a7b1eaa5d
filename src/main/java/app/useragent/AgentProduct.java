/*
 * A value type for one user-agent entry. ProductRegistry keeps these in a HashSet, so equals and
 * hashCode decide which entries count as duplicates.
 */
package app.useragent;

import java.util.Objects;

/** A library name and its version, one entry of the user agent. */
public final class AgentProduct {
    private final String name;
    private final String version;

    private AgentProduct(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static AgentProduct create(String name, String version) {
        return new AgentProduct(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object other) {
        // Name must be non-null, but version may be null. For example, two products named "a" with
        // null versions are equal.
        return other instanceof AgentProduct && name.equals(((AgentProduct) other).name)
                && Objects.equals(version, ((AgentProduct) other).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
