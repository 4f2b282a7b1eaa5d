/*
 * Shows a status line above a digit indicator: an inflated layout supplies a text view and an
 * IndicatorView, and a text watcher toggles between them so the indicator is visible only while
 * the text is empty. Length, theme, confirm-button visibility and set-up mode are forwarded to the
 * indicator, and setupWithPassCodeView links it to a PasscodeView. Most calls catch and ignore
 * exceptions.
 */
package com.apps.locker.fingerprint.lock.views.customviews.passcode;

import app.theme.PasscodeTheme;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.locker.fingerprint.lock.views.customviews.IndicatorView;
import com.apps.locker.fingerprint.lock.R;

public class PasscodeStatusView extends RelativeLayout {
    private IndicatorView indicator;
    /**
     * Last length passed to setLength, mirrored into the indicator; starts at 0.
     */
    public int length;
    private TextView textView;
    private PasscodeTheme theme;
    public PasscodeStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            this.length = 0;
            init(attrs);
        } catch (Exception unused) {
        }
    }

    private void inflateViews() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.passcode_status_view, this);
            this.textView = findViewById(R.id.passcode_status_text);
            this.indicator = findViewById(R.id.passcode_status_indicator);
        } catch (Exception unused) {
        }
    }

    private void init(AttributeSet attrs) {
        // Inflation must run before the text watcher is attached, because the watcher is added to
        // the text view that inflation looks up.
        inflateViews();
        setupTextWatcher();
    }

    private void setupTextWatcher() {
        try {
            this.textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text means there is no message to show, so the indicator takes its
                    // place; for example setText("") makes it visible.
                    if (s.length() == 0) {
                        PasscodeStatusView.this.indicator.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Any non-empty message hides the indicator and clears its dots, so showing a
                    // status message also discards the dots shown so far.
                    PasscodeStatusView.this.indicator.setVisibility(View.INVISIBLE);
                    PasscodeStatusView.this.indicator.resetDots();
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Clears the indicator's dots without touching the text; PasscodeViewWithIndicator calls it on
     * cancel and on reset.
     */
    public void updateIndicator() {
        this.indicator.resetDots();
    }

    public int getLength() {
        return this.length;
    }

    public void setConfirmButtonVisible(boolean isVisible) {
        this.indicator.setConfirmButtonVisible(isVisible);
    }

    public void setIsSettingUpPassword(boolean isSettingUpPassword) {
        try {
            this.indicator.setIsSettingUpPassword(isSettingUpPassword);
        } catch (Exception unused) {
        }
    }

    public void setLength(int length) {
        try {
            // The local copy is stored before forwarding, so getLength still reports the new value
            // if the indicator call throws.
            this.length = length;
            this.indicator.setLength(length);
        } catch (Exception unused) {
        }
    }

    public void setText(CharSequence text) {
        try {
            this.textView.setText(text);
        } catch (Exception unused) {
        }
    }

    public void setTextColor(int color) {
        try {
            this.textView.setTextColor(color);
        } catch (Exception unused) {
        }
    }

    public void setTheme(PasscodeTheme theme) {
        try {
            this.theme = theme;
            this.indicator.setTheme(theme);
        } catch (Exception unused) {
        }
    }

    public void setupWithPassCodeView(PasscodeView passcodeView) {
        try {
            this.indicator.setupWithPasscodeView(passcodeView);
        } catch (Exception unused) {
        }
    }
}
