package core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.apps.locker.fingerprint.lock.database.model.AppEntity;

/**
 * The one entry the app list adds by itself besides the launcher apps: the package installer, so
 * that installing and uninstalling apps can be locked. It has no launcher activity, so the scan
 * never finds it, and it takes its icon and label from the package manager.
 */
public final class AppIconHelper {
    private static final String INSTALLER_PACKAGE = "com.google.android.packageinstaller";
    private static final String INSTALLER_PACKAGE_AOSP = "com.android.packageinstaller";

    private AppIconHelper() {
    }

    /**
     * Packages whose row icon comes from getAppIcon instead of their own launcher entry.
     */
    public static boolean hasCustomIcon(String packageName) {
        return isIgnoredPackage(packageName);
    }

    /**
     * Packages the launcher scan skips (the list adds them itself through createExtraAppEntity).
     */
    public static boolean isIgnoredPackage(String packageName) {
        return INSTALLER_PACKAGE.equals(packageName) || INSTALLER_PACKAGE_AOSP.equals(packageName);
    }

    public static IconSource getAppIcon(PackageManager pm) {
        return new IconSource(pm);
    }

    public static AppEntity createExtraAppEntity(PackageManager pm) {
        String packageName = installerPackage(pm);
        AppEntity appEntity = new AppEntity();
        appEntity.setPackageName(packageName);
        appEntity.setName(pm.getApplicationLabel(info(pm, packageName)).toString());
        appEntity.setIcon(getAppIcon(pm).getIcon());
        appEntity.setAppType(2);
        return appEntity;
    }

    private static String installerPackage(PackageManager pm) {
        try {
            pm.getApplicationInfo(INSTALLER_PACKAGE, 0);
            return INSTALLER_PACKAGE;
        } catch (PackageManager.NameNotFoundException e) {
            return INSTALLER_PACKAGE_AOSP;
        }
    }

    private static ApplicationInfo info(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ApplicationInfo fallback = new ApplicationInfo();
            fallback.packageName = packageName;
            fallback.nonLocalizedLabel = "Package installer";
            return fallback;
        }
    }

    /**
     * The installer's icon, or the system's default app icon when it is not installed.
     */
    public static final class IconSource {
        private final PackageManager pm;

        IconSource(PackageManager pm) {
            this.pm = pm;
        }

        public Drawable getIcon() {
            try {
                return pm.getApplicationIcon(installerPackage(pm));
            } catch (PackageManager.NameNotFoundException e) {
                return pm.getDefaultActivityIcon();
            }
        }
    }
}
