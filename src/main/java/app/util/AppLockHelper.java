/*
 * Static helpers for the app locker: build an AppEntity from a launcher ResolveInfo, read and
 * write lock options kept in Paper storage (prevent-uninstall, permission-confirmed), check lock
 * and overlay state, add the system Settings package to the locked set, write a text file and show
 * an offset toast. The Paper keys read here are written by the matching setters, so both sides of
 * each key must be spelled alike. Locking Settings goes through AppSettings and then posts
 * APPS_LOCKED_CHANGED on the default EventBus so listeners can reload the locked list.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;
import android.view.Gravity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.apps.locker.fingerprint.lock.BaseApplication;
import com.apps.locker.fingerprint.lock.database.model.AppEntity;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Set;

import event.AppEvent;
import core.AppComponent;
import core.AppIconHelper;
import settings.AppSettings;
import org.greenrobot.eventbus.EventBus;

public abstract class AppLockHelper {

    /**
     * Label and package come from the resolved activity. The icon is the custom one from
     * AppIconHelper when that package has one, otherwise the application's own icon. Apps with the
     * system flag get app type 2, which AppUtils.getAppDescription later uses to pick the
     * system-app text; other apps keep the entity's default type.
     */
    public static AppEntity createAppEntity(PackageManager pm, ResolveInfo info) {
        AppEntity appEntity = new AppEntity();
        appEntity.setName(info.loadLabel(pm).toString());
        appEntity.setPackageName(info.activityInfo.packageName);
        if (AppIconHelper.hasCustomIcon(appEntity.getPackageName())) {
            appEntity.setIcon(AppIconHelper.getAppIcon(pm).getIcon());
        } else {
            appEntity.setIcon(info.activityInfo.applicationInfo.loadIcon(pm));
        }
        // FLAG_SYSTEM is the bit value 1, so comparing the masked result with 1 tests exactly that
        // bit.
        if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
            appEntity.setAppType(2);
        }
        return appEntity;
    }

    public static boolean isLockServiceEnabled() {
        return AppComponent.getInstance().getLockService().isLockServiceEnabled(BaseApplication.Companion.getContext());
    }

    public static boolean isPreventUninstallEnabled() {
        return Paper.book().read("KEY_ENABLE_PREVENT_UNINSTALL", false);
    }

    /**
     * Settings counts as locked only when its exact package name is in the locked-package set.
     */
    public static boolean isSettingsLocked() {

        Set<String> lockedApps = AppComponent.getInstance().getSettings().getLockedPackages();
        return lockedApps.contains("com.android.settings");
    }

    public static void lockSettingsApp() {
        AppSettings appSettings = AppComponent.getInstance().getSettings();
        // Nothing is added or posted when AppSettings says Settings can't be locked.
        if (appSettings.canLockSettings()) {
            appSettings.addLockedPackage("com.android.settings");
            // Posted after the set changes, so subscribers read the new state.
            EventBus.getDefault().post(AppEvent.APPS_LOCKED_CHANGED);
        }
    }

    /**
     * The method is static synchronized, so the inner block takes the same class monitor it
     * already holds; one write runs at a time across threads.
     */
    public static synchronized boolean writeFile(File file, String text) {
        synchronized (AppLockHelper.class) {
            try {
                PrintWriter printWriter = new PrintWriter(file, "UTF-8");
                // The file is overwritten with the trimmed text. Open and write failures are
                // printed or seen by checkError, and give false.
                printWriter.write(text.trim());
                printWriter.close();
                return !printWriter.checkError();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    // The user has been told what prevent-uninstall needs (MySettingsDrawer).
    public static boolean isPermissionConfirmed() {
        return Paper.book().read("KEY_PERMISSION_CONFIRMED", false);
    }

    /**
     * Writes the key read by isPermissionConfirmed; confirmPermission is the shortcut for true.
     */
    public static void setPermissionConfirmed(boolean confirmed) {
        Paper.book().write("KEY_PERMISSION_CONFIRMED", confirmed);
    }

    public static void confirmPermission() {
        setPermissionConfirmed(true);
    }

    // The lock may draw over other apps, so it can cover the screens that would uninstall it.
    public static boolean canDrawOverlays() {
        return Settings.canDrawOverlays(BaseApplication.Companion.getContext());
    }

    /**
     * Writes the key read by isPreventUninstallEnabled, which reads false until this has been
     * called.
     */
    public static void setPreventUninstall(boolean enabled) {
        Paper.book().write("KEY_ENABLE_PREVENT_UNINSTALL", enabled);
    }

    public static void showCenteredToast(Context context, String message) {
        // An empty message or a missing context shows nothing.
        if (message.isEmpty() || context == null) {
            return;
        }
        // The toast is shifted 230 px below center.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 230);
        toast.show();
    }
}
