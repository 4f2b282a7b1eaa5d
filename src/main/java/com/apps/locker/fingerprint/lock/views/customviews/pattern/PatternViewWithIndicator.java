/*
 * Wraps a PatternView in a RelativeLayout with an app icon, a fingerprint hint and an underlined
 * forgot-password button, all inflated from the layout that inflateLayout chooses. Setters pass
 * the theme, resets and the password listener on to the inner PatternView, while forgot-password
 * clicks go to the PasswordCheckListener if one is set. Once alwaysHide is set, later
 * updateVisibility calls keep the button hidden.
 */
package com.apps.locker.fingerprint.lock.views.customviews.pattern;

import listener.PasswordCheckListener;

import listener.PasswordListener;

import app.theme.PatternLockTheme;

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

public class PatternViewWithIndicator extends RelativeLayout {

    PatternView patternView;
    TextView fingerGuide;
    Button forgotPassButton;
    ImageView iconAppLocked;
    private PasswordCheckListener passwordCheckListener ;
    /**
     * When true, updateVisibility keeps the forgot button hidden and returns before it touches the
     * fingerprint hint.
     */
    private boolean alwaysHide = false ;

    /**
     * Inflation runs inside the constructor, so a subclass's inflateLayout runs before that
     * subclass's own fields are initialised.
     */
    public PatternViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

            initViews();

        init();
    }

    private void initViews() {
        View v = inflateLayout();

        patternView = v.findViewById(R.id.patternView1);

        iconAppLocked = v.findViewById(R.id.imageView2);
        fingerGuide = v.findViewById(R.id.fingerGuide);
        // The fingerprint hint is only shown where fingerprint unlock is available
        if(!DeviceUtils.isFingerprintAvailable(this.getContext()))
            fingerGuide.setVisibility(View.INVISIBLE);
        forgotPassButton = v.findViewById(R.id.forgot_password);
        // ORs in the underline flag so the button keeps its other paint flags.
        forgotPassButton.setPaintFlags(forgotPassButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPassButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(passwordCheckListener != null)
                    passwordCheckListener.onForgotPassword();
            }
        });
    }

    private void init() {

    }

    /**
     * Attaches the inflated views to this layout and returns this view, so the findViewById calls
     * search its children; subclasses override it to supply another layout.
     */
    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.indicator_pattern_view, this, true);

    }

    public void reset() {
        patternView.scheduleReset();
    }

    public void setButtonText(int color, String text) {
        forgotPassButton.setText(text);
    }

    /**
     * The forgot button and the fingerprint hint take turns, so showing one hides the other; the
     * hint is only changed where fingerprint unlock is available.
     */
    public void updateVisibility(boolean isShowForgotBtn) {
        if(alwaysHide) {
            forgotPassButton.setVisibility(View.INVISIBLE);
            return;
        }
        forgotPassButton.setVisibility(isShowForgotBtn ? View.VISIBLE : View.INVISIBLE);
        if(DeviceUtils.isFingerprintAvailable(this.getContext()))
            fingerGuide.setVisibility(!isShowForgotBtn ? View.VISIBLE : View.INVISIBLE);
    }

    public View getIconAppLocked() {
        return iconAppLocked;
    }

    /**
     * Setting true hides the icon and the button at once. Setting false only clears the flag and
     * leaves both hidden until updateVisibility shows the button again; the icon is not shown
     * again here.
     */
    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHideIconAndBtnForgotPass) {
        this.alwaysHide = alwaysHideIconAndBtnForgotPass;
        if(alwaysHideIconAndBtnForgotPass) {
            if(iconAppLocked != null) {
                iconAppLocked.setVisibility(View.INVISIBLE);
            }
            if(forgotPassButton != null) {
                forgotPassButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setFingerGuideVisible(boolean visible ) {
        fingerGuide.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    public void setIconAppLocked(Drawable iconAppLocked) {
        this.iconAppLocked.setImageDrawable(iconAppLocked);
    }

    public void setOnPasswordCheckListener(PasswordCheckListener passwordCheckListener) {
        this.passwordCheckListener = passwordCheckListener;
    }

    public void setOnPasswordListener( PasswordListener passwordListener) {
        patternView.setOnPasswordListener(passwordListener);
    }

    public void setTextBtnForgotPass(String text) {
        this.forgotPassButton.setText(text);
    }


    public void setTheme(PatternLockTheme theme) {
        patternView.setTheme(theme);
    }
}
