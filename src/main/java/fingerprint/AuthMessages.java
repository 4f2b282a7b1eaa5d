package fingerprint;

/**
 * Messages passed with the fingerprint prompt's local broadcasts. The close request is one shared
 * constant, so a sender that passes it is recognised by reference.
 */
public abstract class AuthMessages {

    private static final String CLOSE_REQUEST = "close_auth_fingerprint";

    public static String closeRequestMessage() {
        return CLOSE_REQUEST;
    }
}
