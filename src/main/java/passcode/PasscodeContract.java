/*
 * Calls the passcode setup presenter makes on its view to change status text, entry length, theme
 * and final result.
 */
package passcode;

import app.theme.PasscodeTheme;
import app.ui.LockableActivity;

public interface PasscodeContract extends LockableActivity {
	void resetPasscode();

	void onPasscodeConfirmed(String passcode);

	void setTheme(PasscodeTheme passcodeTheme);

	void showSetupPrompt();

	void setStatusText(int stage);
	void showConfirmStep(String passcode);
}
