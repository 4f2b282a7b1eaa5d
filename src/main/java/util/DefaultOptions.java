package util;

/**
 * Start-up options handed to AppComponent; the app uses the defaults only.
 */
public final class DefaultOptions {

    private DefaultOptions() {
    }

    public static DefaultOptions create() {
        return new DefaultOptions();
    }
}
