/*
 * Holds two int resource ids that are set in a static initializer, so they are not compile-time
 * constants inlined into callers.
 */
package app.resources;

/**
 * Holds color resource ids.
 */
public abstract class ColorResIds {
    public static final int firstColorId;
    public static final int secondColorId;

    static {
        firstColorId = 2131099738;
        secondColorId = 2131099739;
    }
}
