/*
 * Holds a startup flag for synchronous initialization, set to false.
 */
package app.startup;

public abstract class StartupConstants {
    public static final Boolean INITIALIZE_SYNCHRONOUSLY = Boolean.FALSE;
}
