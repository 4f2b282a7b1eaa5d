/*
 * Static helpers for the lock views, with no state apart from the one clickAnimation built once in
 * the static block, so every view that starts it shares that same instance. The setters take null
 * views and do nothing with them, isEmpty counts a null collection as empty, and vibrate returns
 * quietly when the device has no vibrator.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import java.util.Collection;

/**
 * Small helpers shared by the lock views: collection checks, view visibility and images, the
 * tap animation, vibration, and whether a theme package is installed.
 */
public final class CollectionUtils {
    /**
     * Short shrink-and-back played on a tapped key or picture.
     */
    public static final Animation clickAnimation;

    static {
        // Scales from full size down to 90% on both axes, pivoting on the view's own centre (0.5
        // of its width and height).
        clickAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With one REVERSE repeat, the 80 ms shrink is played back the other way, so a tap lasts
        // about 160 ms and the view ends at full size.
        clickAnimation.setDuration(80);
        clickAnimation.setRepeatCount(1);
        clickAnimation.setRepeatMode(Animation.REVERSE);
    }

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    /**
     * True when packageName names an installed package.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // TextUtils.isEmpty is true for both null and "", so no package lookup runs for them.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // An unknown package makes getPackageInfo throw NameNotFoundException, which becomes
            // false; flags 0 asks for no extra package details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void setImage(ImageView imageView, Drawable drawable) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Each view in the varargs gets the same visibility, and null entries are skipped.
     */
    public static void setVisibilityOf(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setViewBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // There is no vibrator service or no vibration hardware, so the call does nothing.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists only from API 26 (O); older devices use the plain millisecond
        // vibrate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
