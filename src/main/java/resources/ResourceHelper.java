/*
 * Static helpers that turn a resource id into a ColorStateList or a Drawable for a given context.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public abstract class ResourceHelper {
    public static ColorStateList getColorStateList(Context context, int res) {
        // ContextCompat resolves the list against the context's theme where the platform supports
        // themed color lists.
        return ContextCompat.getColorStateList(context, res);
    }

    /**
     * Drawables go through ResourceManagerInternal.get() rather than ContextCompat, unlike color state lists.
     */
    public static Drawable getDrawable(Context context, int res) {
        return ResourceManagerInternal.get().getDrawable(context, res);
    }
}
