package fingerprint;

/**
 * Event posted on the EventBus when a fingerprint unlocked the lock view.
 */
public enum FingerAuthEvent {
    FINGER_AUTH_SUCCESS
}
