/*
 * Answers build-flavor questions from fixed values. As written, the pro, lite and test checks all
 * return false, so getFlavorIcon returns ic_launcher and getFlavorValue returns 8.
 */
package app.util;

import com.apps.locker.fingerprint.lock.R;

public abstract class FlavorConfig {

    public static boolean isProFlavor() {
        // The two string constants differ, so this always returns false.
        return "com.apps.locker.fingerprint.lock".equals("com.app.locker.applock" + ".pro");
    }

    public static boolean isLiteFlavor() {
        return false;
    }

    public static boolean isTestFlavor() {
        return false;
    }

    /**
     * The test flavor runs without the usage-access and overlay checks.
     */
    public static boolean skipPermissionCheck() {
        return isTestFlavor();
    }

    /**
     * Always returns liteValue; proValue is ignored.
     */
    public static int selectValue(int proValue, int liteValue) {
        return liteValue;
    }

    public static int getFlavorIcon() {
        if (isTestFlavor()) {
            return R.mipmap.ic_launcher_test;
        }
        if (isLiteFlavor()) {
            return R.mipmap.ic_launcher_lite;
        }
        return selectValue(R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }

    public static int getFlavorValue() {
        if (isTestFlavor()) {
            return 10;
        }
        if (isLiteFlavor()) {
            return 0;
        }
        return selectValue(4, 8);
    }
}
