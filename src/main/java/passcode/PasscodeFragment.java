/*
 * Screen for choosing a passcode and then entering it again. onCreateView inflates the binding,
 * creates a PasscodePresenter, attaches itself as its view and registers as the PasscodeView
 * listener. Entries then go from onComplete to the presenter, which calls back through
 * PasscodeContract. A matching second entry goes to the optional PasswordCheckListener and into
 * the GalleryViewModel's passcode. Most methods check the binding or presenter with
 * Intrinsics.checkNotNull, so calling them before onCreateView fails.
 */
package passcode;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.views.customviews.passcode.PasscodeStatusView;
import com.apps.locker.fingerprint.lock.views.customviews.passcode.PasscodeView;

import listener.PasswordCheckListener;
import listener.PasswordListener;
import app.setup.SetupPageView;
import app.theme.PasscodeTheme;
import app.locker.viewmodel.GalleryViewModel;

import app.ui.binding.PasscodeBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PasscodeFragment extends SetupPageView implements PasscodeContract, PasswordListener {
	private PasscodePresenter presenter;
	/**
	 * Optional. It stays null until setCheckAuthUnlockListener is called, and onPasscodeConfirmed
	 * skips it while it is null.
	 */
	private PasswordCheckListener listener;
	/**
	 * Resolved on the first getViewModel call, which in this class happens only in
	 * onPasscodeConfirmed.
	 */
	private final Lazy viewModel;
	private PasscodeBinding binding;

	public PasscodeFragment() {
		final ActivityHostLazy ownerProducer = new ActivityHostLazy(this);
		// Mode NONE adds no locking, so the value must be read from one thread only. The owner
		// producer makes the lookup go through the host activity instead of this fragment.
		this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, null, ownerProducer, null));
	}

	private GalleryViewModel getViewModel() {
		return (GalleryViewModel) this.viewModel.getValue();
	}

	/**
	 * The listener callbacks and the cancel click both reach the presenter, which onCreateView
	 * creates before calling this.
	 */
	private void setupCancelListener() {
		PasscodeView passcodeView;
		PasscodeBinding binding = this.binding;
		if(binding != null) {
			passcodeView = binding.passcodeView;
		} else {
			passcodeView = null;
		}

		Intrinsics.checkNotNull(passcodeView);
		passcodeView.addPasscodeListener(this);
		binding = this.binding;
		if(binding != null) {
			passcodeView = binding.passcodeView;
		} else {
			passcodeView = null;
		}

		Intrinsics.checkNotNull(passcodeView);
		passcodeView.setOnClickCancelListener(() -> onCancelClicked(this));
	}

	/**
	 * Shows the text for the presenter's current stage again: the setup prompt in stage 1, the
	 * confirm prompt in stage 2.
	 */
	private static void onCancelClicked(PasscodeFragment fragment) {
		PasscodePresenter presenter = fragment.presenter;
		Intrinsics.checkNotNull(presenter);
		presenter.showStage();
	}

	private void showSetupText() {
		PasscodeBinding binding = this.binding;
		if(binding != null) {
			// trimIndent strips the shared indent and the blank first and last lines. So "\n
			// A\n    B\n    " becomes "A\nB".
			binding.statusView.setText(StringsKt.trimIndent("\n    " + this.getString(R.string.passcode_setup_title) + "\n    " + this.getString(R.string.passcode_setup_hint) + "\n    "));
			binding.lockIcon.setVisibility(View.VISIBLE);
			PasscodeBinding current = this.binding;
			PasscodeView passcodeView;
			if(current != null) {
				passcodeView = current.passcodeView;
			} else {
				passcodeView = null;
			}

			Intrinsics.checkNotNull(passcodeView);
			passcodeView.setConfirmButtonVisible(true);
			binding.statusView.setIsSettingUpPassword(true);
			binding.statusView.setupWithPassCodeView(binding.passcodeView);
		}
	}

	private void applyStatusTheme(PasscodeTheme passcodeTheme) {
		PasscodeStatusView statusView;
		PasscodeBinding binding = this.binding;
		if(binding != null) {
			statusView = binding.statusView;
		} else {
			statusView = null;
		}

		Intrinsics.checkNotNull(statusView);
		// Resolves the theme's color resource id to a color value for the status text.
		int resColor = this.getResources().getColor(passcodeTheme.getTextColorResId());
		statusView.setTextColor(resColor);
		binding = this.binding;
		if(binding != null) {
			statusView = binding.statusView;
		} else {
			statusView = null;
		}

		Intrinsics.checkNotNull(statusView);
		statusView.setTheme(passcodeTheme);
	}

	@Override
	public void resetPage() {
		// Unlike the other presenter calls here, this one accepts a null presenter, so it can run
		// before onCreateView. The presenter goes back to stage 1 and calls showSetupPrompt.
		PasscodePresenter presenter = this.presenter;
		if(presenter != null) {
			presenter.reset();
		}
	}

	@Override
	public void setCheckAuthUnlockListener(PasswordCheckListener checkAuthUnlockListener) {
		Intrinsics.checkNotNullParameter(checkAuthUnlockListener, "checkAuthUnlockListener");
		this.listener=checkAuthUnlockListener;
	}

	public final PasscodeBinding getBinding() {
		return this.binding;
	}

	@Override
	public void resetPasscode() {
		PasscodeBinding binding = this.binding;
		if(binding != null) {
			PasscodeStatusView statusView = binding.statusView;
			Intrinsics.checkNotNull(statusView);
			statusView.setText(this.getText(R.string.passcode_not_match));
			PasscodeView passcodeView = binding.passcodeView;
			Intrinsics.checkNotNull(passcodeView);
			// The length is read before clearEntered and written back after it. This way the retry
			// expects the same length as the first entry, whatever clearEntered does to it.
			int maxLength = passcodeView.getMaxLength();
			passcodeView = binding.passcodeView;
			Intrinsics.checkNotNull(passcodeView);
			passcodeView.clearEntered();
			passcodeView = binding.passcodeView;
			Intrinsics.checkNotNull(passcodeView);
			passcodeView.setMaxLength(maxLength);
		}
	}

	@Override
	public void onPasscodeConfirmed(String passcode) {
		Intrinsics.checkNotNullParameter(passcode, "passcode");
		// The listener is notified first; then the first call to getViewModel creates the
		// GalleryViewModel.
		PasswordCheckListener listener = this.listener;
		if(listener != null) {
			listener.onPasswordVerified(passcode);
		}
		getViewModel().getPasscode().setValue(passcode);
	}

	@Override
	public void setTheme(PasscodeTheme passcodeTheme) {
		Intrinsics.checkNotNullParameter(passcodeTheme, "passcodeTheme");
		PasscodeBinding binding = this.binding;
		PasscodeView passcodeView;
		if(binding != null) {
			passcodeView = binding.passcodeView;
		} else {
			passcodeView = null;
		}

		Intrinsics.checkNotNull(passcodeView);
		passcodeView.setTheme(passcodeTheme);
		this.applyStatusTheme(passcodeTheme);
		// The lock icon shows only for lock icon mode 1. Any other mode makes it INVISIBLE, which
		// keeps its layout space.
		this.setStatusVisible(passcodeTheme.getLockIconMode() == 1);
	}
	/**
	 * If the binding is missing, a CountDownTimer ticks every 50 ms for 500 ms. The first tick
	 * that finds the lock icon applies the visibility. If no binding appears in that time, the
	 * call has no effect.
	 */
	public void setStatusVisible(final boolean visible) {
		final View lockIcon = (binding != null) ? binding.lockIcon : null;
		if (lockIcon != null) lockIcon.setVisibility(visible ? View.VISIBLE : (View.INVISIBLE));

		// The view is not available yet: poll for it for a short while.
		else new CountDownTimer(500, 50) {
			@Override
			public void onTick(long millisUntilFinished) {
				View lockIcon = (binding != null) ? binding.lockIcon : null;
				if (lockIcon != null) {
					binding.lockIcon.setVisibility(visible ? View.VISIBLE : (View.INVISIBLE));
					this.onFinish();
				}
			}

			@Override
			public void onFinish() {
			}
		}.start();
	}

	@Override
	public void showSetupPrompt() {
		PasscodeBinding binding = this.binding;
		PasscodeStatusView statusView;
		if(binding != null) {
			statusView = binding.statusView;
		} else {
			statusView = null;
		}

		Intrinsics.checkNotNull(statusView);
		statusView.setText(StringsKt.trimIndent("\n    " + this.getString(R.string.passcode_setup_title) + "\n    " + this.getString(R.string.passcode_setup_hint) + "\n    "));
		binding = this.binding;
		PasscodeView passcodeView;
		if(binding != null) {
			passcodeView = binding.passcodeView;
		} else {
			passcodeView = null;
		}

		Intrinsics.checkNotNull(passcodeView);
		passcodeView.clearEntered();
		binding = this.binding;
		if(binding != null) {
			passcodeView = binding.passcodeView;
		} else {
			passcodeView = null;
		}

		Intrinsics.checkNotNull(passcodeView);
		// Unlike showConfirmStep, which sets the length from the first entry, this clears the
		// entry and sets the max length to 0.
		passcodeView.setMaxLength(0);
	}

	@Override
	public void setStatusText(int stage) {
		CharSequence text;

		PasscodeStatusView statusView = null;
		PasscodeBinding binding;
		// Stage 1 gives the setup title and hint, and stage 2 the confirm text. Any other value,
		// such as the 0 from clearStatus, gives empty text. A missing binding fails at
		// checkNotNull.
		if(stage != 1) {
			if(stage != 2) {
				binding = this.binding;
				if(binding != null) {
					statusView = binding.statusView;
				}

				text = "";
			} else {
				binding = this.binding;
				if(binding != null) {
					statusView = binding.statusView;
				}
				text =getText(R.string.passcode_confirm);
			}
		} else {
			binding = this.binding;
			if(binding != null) {
				statusView = binding.statusView;
			}

			text = StringsKt.trimIndent("\n                " + this.getString(R.string.passcode_setup_title) + "\n                " + this.getString(R.string.passcode_setup_hint) + "\n                ");
		}

		Intrinsics.checkNotNull(statusView);
		statusView.setText(text);
	}

	@Override
	public void onCountChanged(int length) {
	}

	@Override
	public void onReset() {
		PasscodePresenter presenter = this.presenter;
		Intrinsics.checkNotNull(presenter);
		// Reached through the PasscodeView listener; stage 0 empties the status text.
		presenter.clearStatus();
	}

	@Override
	public void onComplete(String passcode) {
		Intrinsics.checkNotNullParameter(passcode, "passcode");
		PasscodePresenter presenter = this.presenter;
		Intrinsics.checkNotNull(presenter);
		// Each completed entry goes to the presenter, which treats it as a first entry or a
		// confirmation.
		presenter.onPasscodeInput(passcode);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
		// The binding must exist before applyTheme runs, because applyTheme can call back into
		// setTheme, which needs the views.
		this.binding = PasscodeBinding.inflate(layoutInflater, container, false);
		this.presenter = new PasscodePresenter();
		PasscodePresenter presenter = this.presenter;
		presenter.attachView(this);
		this.showSetupText();
		this.setupCancelListener();
		presenter = this.presenter;
		Intrinsics.checkNotNull(presenter);
		presenter.applyTheme();
		PasscodeBinding current = this.binding;
		return current !=null ? current.getRoot() : null;
	}

	@Override
	public void showConfirmStep(String passcode) {
		Intrinsics.checkNotNullParameter(passcode, "passcode");
		PasscodeBinding binding = this.binding;
		if(binding != null) {
			binding.statusView.setText(this.getText(R.string.passcode_confirm));
			// The first entry is split on commas, and the piece count becomes the confirm length.
			// "1,4,7,2" gives 4, "1472" gives 1, and "1,2," gives 3 because the trailing empty
			// piece is kept.
			int numToConfirm = StringsKt.split(passcode, new String[]{","}, false, 0).toArray(new String[0]).length;
			PasscodeView passcodeView = binding.passcodeView;
			Intrinsics.checkNotNull(passcodeView);
			passcodeView.clearEntered();
			passcodeView = binding.passcodeView;
			Intrinsics.checkNotNull(passcodeView);
			passcodeView.setMaxLength(numToConfirm);
		}
	}
}
