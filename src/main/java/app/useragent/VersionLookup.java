package app.useragent;

import k7.j_2;

/**
 * Looks up a library version string, or null when the library is missing.
 */
public abstract class VersionLookup {

    /**
     * Returns null when the class behind j_2 cannot be loaded, so callers must handle null.
     */
    public static String getVersion() {
        try {
            return j_2.f.toString();
        } catch (NoClassDefFoundError e) {
            // The library may be absent at runtime.
            return null;
        }
    }
}
