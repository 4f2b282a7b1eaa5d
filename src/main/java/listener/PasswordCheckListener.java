package listener;

/**
 * Result of checking an entered password, and the forgot-password tap of the lock widgets.
 * Only the correct-password callback must be implemented; setup pages need no more.
 */
public interface PasswordCheckListener {
    /**
     * The entered password is wrong; message tells the user why.
     */
    default void onErrorMessage(String message) {
    }

    /**
     * The entered password is correct (or was confirmed during setup).
     */
    void onPasswordVerified(String password);

    /**
     * The fingerprint unlocked the lock.
     */
    default void onAuthenSuccess() {
    }

    /**
     * The user tapped "forgot password".
     */
    default void onForgotPassword() {
    }
}
