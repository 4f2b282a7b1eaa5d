/*
 * Two-step passcode setup state. In stage 1 the entry is stored and a confirmation is requested.
 * In stage 2 each entry is compared with the stored one and either confirmed or rejected as a
 * mismatch. reset returns to stage 1.
 */
package passcode;

import app.theme.BaseTheme;
import app.theme.PasscodeTheme;
import app.ui.BasePresenter;
import app.util.AppUtils;

import com.apps.locker.fingerprint.lock.themes.data.theme.ThemeHelper;

public class PasscodePresenter extends BasePresenter {
	private String passcode;
	// 1: first entry, 2: confirmation
	private int stage = 1;

	/**
	 * passcode is set in stage 1 before stage becomes 2, so it is non-null whenever this runs.
	 */
	private boolean matchesPasscode(String newPasscode) {
		return this.passcode.equals(newPasscode);
	}

	public void applyTheme() {
		if(AppUtils.isLockEnabled()) {
			BaseTheme theme = ThemeHelper.getInstance(((PasscodeContract) this.getView()).getContext()).getThemeByCurrentIndex(((PasscodeContract) this.getView()).getContext());
			// A theme is applied only when the lock is enabled and the current theme has type 1,
			// which is then cast to PasscodeTheme.
			if(theme.getType() == 1) {
				((PasscodeContract) this.getView()).setTheme((PasscodeTheme) theme);
			}
		}
	}

	public void showStage() {
		((PasscodeContract) this.getView()).setStatusText(this.stage);
	}

	public void onPasscodeInput(String passcode) {
		if(this.stage == 1) {
			this.passcode = passcode;
			((PasscodeContract) this.getView()).showConfirmStep(passcode);
			this.stage = 2;
		} else if(this.stage == 2) {
			if(this.matchesPasscode(passcode)) {
				((PasscodeContract) this.getView()).onPasscodeConfirmed(passcode);
			} else {
				((PasscodeContract) this.getView()).resetPasscode();
			}
		}

	}

	public void clearStatus() {
		((PasscodeContract) this.getView()).setStatusText(0);
	}

	public void reset() {
		this.stage = 1;
		((PasscodeContract) this.getView()).showSetupPrompt();
	}
}
