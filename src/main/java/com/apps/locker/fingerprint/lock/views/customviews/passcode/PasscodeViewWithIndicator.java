/*
 * Combines a PasscodeView keypad and a PasscodeStatusView, linked at construction, with an app
 * icon, a fingerprint hint and an underlined forgot button. Setters fan out to both children, so
 * password length and theme reach the keypad and the indicator together. Cancel on the keypad and
 * reset both clear the indicator dots, and reset also clears entered digits. The layout comes from
 * inflateLayout, which the constructor calls first so subclasses can swap it.
 */
package com.apps.locker.fingerprint.lock.views.customviews.passcode;

import listener.PasswordCheckListener;
import listener.PasswordListener;

import app.theme.PasscodeTheme;

import utils.DeviceUtils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.locker.fingerprint.lock.R;

public class PasscodeViewWithIndicator extends RelativeLayout implements PasscodeView.OnCancelClickListener {
    TextView fingerGuideText;
    Button forgotButton;
    ImageView iconAppLocked;
    PasscodeView passcodeView;
    private PasswordCheckListener passwordCheckListener;
    PasscodeStatusView statusView;
    private boolean alwaysHideIconAndBtn = false;

    public PasscodeViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setupViews must run first, since setupListeners uses the passcodeView it looks up.
        setupViews();
        setupListeners();
    }

    private void setupViews() {
        View view = inflateLayout();
        this.passcodeView = view.findViewById(R.id.passcode_view);
        this.statusView = view.findViewById(R.id.passcode_status);
        this.statusView.setupWithPassCodeView(this.passcodeView);
        // Setting empty text makes the status view show its indicator instead of a message.
        this.statusView.setText("");
        this.iconAppLocked = view.findViewById(R.id.ic_app_locked);
        this.fingerGuideText = view.findViewById(R.id.finger_guide_msg);
        // Without fingerprint support the hint stays hidden here, and setForgotButtonVisible
        // leaves it alone.
        if (!DeviceUtils.isFingerprintAvailable(getContext())) {
            this.fingerGuideText.setVisibility(INVISIBLE);
        }
        this.forgotButton = view.findViewById(R.id.forgot_btn);
        // OR-ing in the underline flag keeps the button's other paint flags.
        this.forgotButton.setPaintFlags(this.forgotButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.forgotButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before a PasswordCheckListener is set are ignored.
                if (PasscodeViewWithIndicator.this.passwordCheckListener != null) {
                    PasscodeViewWithIndicator.this.passwordCheckListener.onForgotPassword();
                }

            }
        });
    }



    private void setupListeners() {
        this.passcodeView.setOnClickCancelListener(this);
    }

    @Override
    public void onCancel() {
        // The keypad has already cleared its digits, so only the indicator dots need resetting.
        this.statusView.updateIndicator();
    }

    /**
     * Called from the constructor before subclass fields are set, so overrides must not rely on
     * their own state.
     */
    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_passcode_with_indicator, this);
    }

    public void reset() {
        this.passcodeView.clearEntered();
        this.statusView.updateIndicator();
    }

    public void setForgotButtonColorAndText(int colorCode, String title) {
        this.forgotButton.setTextColor(colorCode);
        this.forgotButton.setText(title);
    }

    public View getIconAppLocked() {
        return this.iconAppLocked;
    }

    public void setForgotButtonVisible(boolean isVisible) {
        // Once always-hide is set, the button stays invisible whatever is requested, and the hint
        // is left unchanged.
        if (this.alwaysHideIconAndBtn) {
            this.forgotButton.setVisibility(INVISIBLE);
            return;
        }
        this.forgotButton.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        // The hint and forgot button swap: showing the forgot button hides the hint.
        if (DeviceUtils.isFingerprintAvailable(getContext())) {
            int visibility = VISIBLE;
            if (isVisible) {
                visibility = INVISIBLE;
            }
            this.fingerGuideText.setVisibility(visibility);
        }
    }

    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHide) {
        this.alwaysHideIconAndBtn = alwaysHide;
        // Turning always-hide off restores nothing here; only the button can be shown again, by a
        // later setForgotButtonVisible.
        if (this.alwaysHideIconAndBtn) {
            if (this.iconAppLocked != null) {
                this.iconAppLocked.setVisibility(INVISIBLE);
            }
            if (this.forgotButton != null) {
                this.forgotButton.setVisibility(INVISIBLE);
            }
        }
    }

    public void setConfirmButtonVisible(boolean isVisible) {
        this.passcodeView.setConfirmButtonVisible(isVisible);
    }

    public void setFingerGuideVisible(boolean isVisible) {
        int visibility = VISIBLE;
        if (!isVisible) {
            visibility = INVISIBLE;
        }
        this.fingerGuideText.setVisibility(visibility);
    }

    public void setIconAppLocked(Drawable drawable) {
        this.iconAppLocked.setImageDrawable(drawable);
    }

    public void setOnPasswordCheckListener(PasswordCheckListener listener) {
        this.passwordCheckListener = listener;
    }

    public void setOnPasswordListener(PasswordListener passwordListener) {
        this.passcodeView.addPasscodeListener(passwordListener);
    }

    /**
     * Keypad and indicator get the same value, so the submit length and the dot count stay in
     * step.
     */
    public void setPasswordLength(int length) {
        this.passcodeView.setMaxLength(length);
        this.statusView.setLength(length);
    }

    public void setTextBtnForgotPass(String title) {
        this.forgotButton.setText(title);
    }

    public void setTheme(PasscodeTheme theme) {
        this.passcodeView.setTheme(theme);
        this.statusView.setTheme(theme);
    }
}
