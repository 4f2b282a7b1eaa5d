package core;

/**
 * Packages that get their own description in the app list.
 */
public final class AppPackages {
    public static final String CALL_RECORD_APP_PACKAGE = "com.android.dialer";
    public static final String MESSAGING_APP_PACKAGE = "com.google.android.apps.messaging";
    public static final String PHOTO_APP_PACKAGE = "com.google.android.apps.photos";

    private AppPackages() {
    }
}
