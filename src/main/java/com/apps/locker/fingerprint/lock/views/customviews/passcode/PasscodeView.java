/*
 * Builds a numeric keypad from an inflated layout of ten digit cards plus confirm and cancel
 * cards, collecting pressed digits in order. Each digit press notifies the PasswordListener list:
 * onReset before the first digit, onCountChanged after every digit, and onComplete with the list's
 * text once the count reaches maxLength or 12. The confirm card submits early once at least four
 * digits exist, and the cancel card clears the digits and calls the single cancel listener.
 * maxLength must be set by the caller; at its default of 0 only the 12-digit limit submits.
 */
package com.apps.locker.fingerprint.lock.views.customviews.passcode;

import listener.PasswordListener;

import app.theme.PasscodeTheme;
import app.util.FadeAnimations;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.themes.data.theme.ThemeHelper;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Iterator;

public class PasscodeView extends RelativeLayout {

    public interface OnCancelClickListener {
        void onCancel();
    }

    private PasscodeTheme theme;
    ArrayList<PasswordListener> listeners;


    private MaterialCardView confirmButton;
    private MaterialCardView cancelButton;
    private MaterialCardView[] numberButtons;

    /**
     * The index in this array is the digit a card enters: the card whose id sits at position 3
     * sends 3 to onClickNumber.
     */
    public int[] buttonIds = {R.id.num_btn_0, R.id.num_btn_1, R.id.num_btn_2, R.id.num_btn_3, R.id.num_btn_4, R.id.num_btn_5, R.id.num_btn_6, R.id.num_btn_7, R.id.num_btn_8, R.id.num_btn_9};
    /**
     * Digits entered since the last clear; it is emptied only by clearEntered, not after a submit.
     */
    ArrayList<Integer> enteredDigits;
    private OnCancelClickListener cancelListener;
    private int maxLength = 0;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {

            this.listeners = new ArrayList<>();
            initViews();
        } catch (Exception unused) {
        }
    }

    private void initViews() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.view_passcode, this);

            this.confirmButton = findViewById(R.id.passcode_btn_confirm);
            this.cancelButton = findViewById(R.id.passcode_btn_cancel);
            // Cards are looked up in the same order as buttonIds, so numberButtons[i] is the card
            // for digit i.
            this.numberButtons = new MaterialCardView[this.buttonIds.length];
            for (int i = 0; i < this.buttonIds.length; i++) {
                this.numberButtons[i] = findViewById(this.buttonIds[i]);
            }
            // The confirm card starts hidden; setConfirmButtonVisible shows it or removes it with
            // GONE.
            this.confirmButton.setVisibility(View.INVISIBLE);
            this.enteredDigits = new ArrayList<>();
            this.theme = (PasscodeTheme) ThemeHelper.getInstance(getContext()).getThemeAt(0, 1);
            setupClickListeners();
            updateButtons();
        } catch (Exception unused) {
        }
    }

    private void setupClickListeners() {
        int i = 0;
        try {
            while (true) {
                int[] ids = this.buttonIds;
                if (i >= ids.length) {
                    break;
                }
                // Copied into a final local so each click listener captures its own index rather
                // than the changing loop counter.
                final int position = i;
                findViewById(ids[i]).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PasscodeView.this.onClickNumber(position);
                    }
                });
                i++;
            }
            this.confirmButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.startAnimation(FadeAnimations.FADE_ANIMATION);
                    PasscodeView.this.confirmIfComplete();
                }
            });
            this.cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasscodeView.this.onCancelClicked();
                }
            });
        } catch (Exception unused) {
            return;
        }
    }

    private void updateButtons() {
        try {
            for (int i = 0; i <= this.buttonIds.length; i++) {
            }
        } catch (Exception unused) {
        }
    }

    public void addPasscodeListener(PasswordListener passwordListener) {
        this.listeners.add(passwordListener);
    }

    public void confirmIfComplete() {
        // Four digits is the floor for a manual confirm regardless of maxLength; with three digits
        // the press only plays the fade animation.
        if (this.enteredDigits.size() >= 4) {
            notifyPasswordEntered();
        }
    }

    public void notifyPasswordEntered() {
        try {
            Iterator<PasswordListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                // Listeners get the ArrayList's text form, not a bare digit string: digits 1, 2,
                // 3, 4 arrive as "[1, 2, 3, 4]".
                it.next().onComplete(this.enteredDigits.toString());
            }
        } catch (Exception unused) {
        }
    }

    public void onCancelClicked() {
        try {
            // Digits are cleared before the cancel listener runs, so it sees an empty entry.
            clearEntered();
            OnCancelClickListener listener = this.cancelListener;
            if (listener != null) {
                listener.onCancel();
            }
        } catch (Exception unused) {
        }
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public void onClickNumber(int number) {
        try {
            Log.w("PasscodeView", "onClickNumber mMaxLength : " + this.maxLength);
            // An empty list means this press starts a new attempt, so listeners reset before the
            // digit is counted.
            if (this.enteredDigits.isEmpty()) {
                Iterator<PasswordListener> it = this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onReset();
                }
            }
            this.enteredDigits.add(number);
            Iterator<PasswordListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onCountChanged(this.enteredDigits.size());
            }
            // Submit once the configured length or the hard limit of 12 digits is reached
            if (this.enteredDigits.size() == this.maxLength || this.enteredDigits.size() == 12) {
                // Because digits are not cleared here, with maxLength 4 a fifth press reaches size
                // 5 and matches neither check, so no second submit happens until size 12.
                notifyPasswordEntered();
            }
        } catch (Exception unused) {
        }
    }

    public void clearEntered() {
        this.enteredDigits.clear();
    }

    public void setCancelButtonVisibility(boolean isVisible) {
        this.cancelButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setConfirmButtonVisible(boolean isVisible) {
        try {
            if (this.confirmButton != null) {
                this.confirmButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        } catch (Exception unused) {
        }
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
    }

    public void setOnClickCancelListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
    }

    public void setTheme(PasscodeTheme theme) {
        try {
            // Only a theme with a different id is applied; passing a theme with the current id
            // does nothing.
            if (theme.getId() != this.theme.getId()) {
                this.theme = theme;
                updateButtons();
                invalidate();
            }
        } catch (Exception unused) {
        }
    }
}
