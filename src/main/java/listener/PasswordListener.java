package listener;

/**
 * Input events of a lock input widget (pattern grid, passcode keypad, DIY picture grid).
 */
public interface PasswordListener {
    /**
     * A new entry starts (first dot, digit or picture after a clear).
     */
    void onReset();

    /**
     * The number of entered items changed.
     */
    void onCountChanged(int count);

    /**
     * The entry is complete; the widget's text form of it (pattern JSON, "[1, 2, 3, 4]" ...).
     */
    void onComplete(String password);
}
