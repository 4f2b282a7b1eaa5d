package app.resources;

/**
 * Holds a style resource id.
 */
public abstract class StyleResIds {
    public static final int styleId;

    static {
        // Set in a static block, so this is not a compile-time constant and callers read the field
        // at run time.
        styleId = 2132082985;
    }
}
