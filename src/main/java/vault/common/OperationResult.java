package vault.common;

/**
 * Outcome of one vault file operation (copy into the vault, delete): whether it worked and the
 * message that says what happened.
 */
public class OperationResult {
    private final boolean success;

    private final String message;

    public OperationResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
