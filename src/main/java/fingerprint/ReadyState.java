package fingerprint;

/**
 * Fingerprint readiness, as AppStatusChecker reports it.
 */
public enum ReadyState {
    NOT_SUPPORTED,
    NO_HARDWARE,
    NO_PERMISSION,
    NO_FINGERPRINTS,
    READY_FOR_USE
}
