package app.resources;

/**
 * Holds a resource id.
 */
public abstract class LayoutResIds {
    public static final int layoutId;

    static {
        // Set in a static block, so this is not a compile-time constant and callers read the field
        // at run time.
        layoutId = 2130968770;
    }
}
