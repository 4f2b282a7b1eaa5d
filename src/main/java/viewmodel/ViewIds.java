/*
 * Holds one integer view id constant, assigned in a static initializer.
 */
package viewmodel;

public abstract class ViewIds {
    public static final int viewId;

    static {
        viewId = 2131363255;
    }
}
