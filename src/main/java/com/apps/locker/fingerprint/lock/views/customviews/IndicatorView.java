/*
 * Shows password progress as a row of up to 12 dots with confirm and delete buttons, and follows a
 * DiyView or PasscodeView by registering itself as their PasswordListener. The constructor
 * inflates the layout, looks up the dots and buttons, then wires the buttons; if any step throws,
 * the remaining steps are skipped silently. Each onCountChanged gives the first count dots the
 * theme's from color and the rest of the visible row its to color, while passwordLength decides
 * how many dots are shown. The delete button clears the DiyView selection and resets the dots, and
 * the confirm button asks the PasscodeView to confirm.
 */
package com.apps.locker.fingerprint.lock.views.customviews;

import listener.PasswordListener;

import app.theme.BaseTheme;

import utils.CollectionUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.themes.data.theme.ThemeHelper;
import com.apps.locker.fingerprint.lock.views.customviews.diy.DiyView;
import com.apps.locker.fingerprint.lock.views.customviews.passcode.PasscodeView;

public class IndicatorView extends RelativeLayout implements PasswordListener {
    String tag = "IndicatorView";
    /**
     * Must stay in step with dots: both hold 12 entries, and dot i is looked up from dotIds[i].
     */
    public int[] dotIds = new int[]{R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4, R.id.dot_5, R.id.dot_6, R.id.dot_7, R.id.dot_8, R.id.dot_9, R.id.dot_10, R.id.dot_11, R.id.dot_12};
    private ScaledImageView confirmButton;
    private ScaledImageView deleteButton;
    private BaseTheme theme;
    private DiyView diyView;
    private ScaledImageView[] dots = new ScaledImageView[12];
    private PasscodeView passcodeView;
    /**
     * Number of dots shown and the upper bound of every tint loop; it starts at 4 and changes
     * through setLength or, while settingUpPassword is true, through onCountChanged.
     */
    private int passwordLength = 4;
    /**
     * When true, each count change also becomes the new length, so the row grows by one dot per
     * entered item.
     */
    private boolean settingUpPassword = false;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            inflateLayout();
            initViews();
            setupListeners();
        } catch (Exception e) {
        }
    }

    private void initViews() {
        // The theme supplies the color resources used by onCountChanged; setTheme can replace it
        // later.
        this.theme = ThemeHelper.getInstance(getContext())
                .getCurrentTheme(getContext());

        for (int i = 0; i < 12; i++) {
            dots[i] = findViewById(dotIds[i]);
        }
        this.confirmButton = findViewById(R.id.confirmBtn);
        // Applies the default length of 4 at once: dots 0 to 3 visible, 4 to 11 gone.
        updateVisibility();
        this.deleteButton = findViewById(R.id.deleteBtn);
    }

    private void setupListeners() {
        // Checked for null because findViewById returns null when the inflated layout has no
        // confirmBtn.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passcodeView != null) {
                        passcodeView.confirmIfComplete();
                    }
                }
            });
        }
        this.deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(CollectionUtils.clickAnimation);
                // Only a DiyView selection is cleared here; with just a PasscodeView attached, a
                // tap plays the animation and does nothing else.
                if (diyView != null) {
                    diyView.clearSelection();
                    resetDots();
                }
            }
        });
    }

    /**
     * Tints dots 0 to min(count, passwordLength) - 1 with one color resource; a missing dot is
     * skipped, and any exception ends the loop early and leaves later dots as they were.
     */
    private void tintDots(int colorRes, int count) {
        int i = 0;
        while (i < count && i < passwordLength) {
            try {
                if (this.dots[i] != null) {
                    this.dots[i].setColorFilter(ContextCompat.getColor(getContext(), colorRes));
                }

                i++;
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Splits the visible row at count: dots below count get colorFrom and dots from count to
     * passwordLength - 1 get colorTo. Example: length 4 and count 1 tint dot 0 with colorFrom and
     * dots 1 to 3 with colorTo.
     */
    private void updateDots(int colorFrom, int colorTo, int count) {
        int i = 0;
        try {
            for (; i < count && i < passwordLength; i++) {
                if (this.dots[i] != null) {
                    this.dots[i].setColorFilter(ContextCompat.getColor(getContext(), colorFrom));
                }
            }
            // Reuses count as the index, so the to color starts at the split point; when count is
            // at least passwordLength this loop does not run.
            for (; count < passwordLength; count++) {
                if (this.dots[count] != null) {
                    this.dots[count].setColorFilter(ContextCompat.getColor(getContext(), colorTo));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the first passwordLength dots and hides the rest with GONE, so hidden dots take no
     * space; length 6 shows dots 0 to 5 and removes 6 to 11.
     */
    private void updateVisibility() {
        try {
            int i = 0;
            while (i < 12) {
                if (this.dots[i] != null) {
                    this.dots[i].setVisibility(i < this.passwordLength ? VISIBLE : GONE);
                }
                i++;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                return;
            }
        }
    }

    /**
     * Public so subclasses can inflate another layout; it runs from the constructor, before any
     * subclass fields are set, and an inflation error is swallowed.
     */
    public void inflateLayout() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.indicator_view, this);
        } catch (Exception e) {
        }
    }

    /**
     * Tints every visible dot with the empty color; 12 covers the whole array and passwordLength
     * caps the loop.
     */
    public void resetDots() {
        tintDots(R.color.lock_dot_empty, 12);
    }

    @Override
    public void onCountChanged(int count) {
        try {
            // While a new password is set up the row length follows the count, so with count 3
            // three dots show and all three get the from color.
            if (this.settingUpPassword) {
                this.passwordLength = count;
                updateVisibility();
            }
            // The theme returns color resource ids, since updateDots resolves them through
            // ContextCompat.getColor.
            updateDots(this.theme.getDotColorFrom(), this.theme.getDotColorTo(), count);
        } catch (Exception e) {
        }
    }

    @Override
    public void onReset() {

    }


    public void setConfirmButtonVisible(boolean visible) {
        if (this.confirmButton != null) {
            this.confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setDeleteButtonVisible(boolean visible) {
        this.deleteButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIsSettingUpPassword(boolean settingUpPassword) {
        this.settingUpPassword = settingUpPassword;
    }

    public void setLength(int length) {
        Log.w(this.tag, "setLength: ");
        this.passwordLength = length;
        updateVisibility();
    }

    public void setTheme(BaseTheme theme) {
        this.theme = theme;
        // A new theme wipes the shown progress by tinting the visible dots with the empty color.
        tintDots(R.color.lock_dot_empty, 12);
    }

    public void setupWithDiyView(DiyView view) {
        this.diyView = view;
        // From here on, every DiyView selection change reaches onCountChanged on this view.
        view.addListener(this);
    }

    public void setupWithPasscodeView(PasscodeView view) {
        this.passcodeView = view;
        // The confirm button's handler relies on passcodeView being stored here.
        view.addPasscodeListener(this);
    }

    @Override
    public void onComplete(String code) {

    }
}
