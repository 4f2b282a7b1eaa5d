package app.useragent;

import kotlin.KotlinVersion;

/**
 * Looks up a library version string, or null when the library is missing.
 */
public abstract class VersionLookup {

    /**
     * Returns null when the class behind KotlinVersion cannot be loaded, so callers must handle null.
     */
    public static String getVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            // The library may be absent at runtime.
            return null;
        }
    }
}
