/*
 * Combines a DiyView pattern grid with an IndicatorView, a title, a fingerprint guide line and an
 * underlined forgot-password button on one screen. The constructor inflates the layout through the
 * overridable inflateLayout and wires the forgot button, but the grid stays empty until refresh,
 * or setPhotos which calls it, runs applyTheme. applyTheme resolves the theme, links the indicator
 * to the grid and builds the grid, so theme and photos should be set before that call. Taps on the
 * grid reach the indicator and any listener added with setOnPasswordListener.
 */
package com.apps.locker.fingerprint.lock.views.customviews.diy;

import listener.PasswordCheckListener;
import listener.PasswordListener;

import app.theme.DiyTheme;

import utils.CollectionUtils;
import utils.DeviceUtils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.themes.data.theme.ThemeHelper;
import com.apps.locker.fingerprint.lock.views.customviews.IndicatorView;

import java.util.ArrayList;

public class DiyViewWithIndicator extends RelativeLayout {
    /**
     * When true, the forgot button stays invisible whatever updateForgotVisibility is asked to do.
     */
    private boolean alwaysHideForgot;
    TextView fingerGuide;
    private Button forgotButton;
    private PasswordCheckListener forgotListener;
    private DiyView diyView;
    private IndicatorView indicator;
    private View background;
    private ArrayList<String> photos;
    private DiyTheme theme;
    private TextView titleView;

    public DiyViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.alwaysHideForgot = false;
        initViews();
    }

    /**
     * Order matters: the indicator subscribes to the grid before build, and the grid gets the
     * theme before build, so its own ensureTheme does not load another one.
     */
    private void applyTheme() {
        if (this.theme == null) {
            this.theme = ThemeHelper.getInstance(getContext()).getCurrentWallpaper(getContext());
        }

        // Also clears the indicator's dots to the empty color.
        this.indicator.setTheme(this.theme);
        this.indicator.setupWithDiyView(this.diyView);

        if (this.photos != null) {
            this.diyView.setListPhotos(getPathPhotos());
        }

        this.diyView.setTheme(this.theme);
        this.diyView.build();
    }

    private void initViews() {
        // inflate with this as root returns this view, so the lookups below search the whole
        // inflated layout; subclasses only change which layout is used.
        View view = inflateLayout();
        this.diyView = view.findViewById(R.id.patterns);
        this.indicator = view.findViewById(R.id.indicator);
        this.background = view.findViewById(R.id.background);
        this.titleView = view.findViewById(R.id.title);
        this.fingerGuide = view.findViewById(R.id.used_fingerprint_unlock);
        if (!DeviceUtils.isTablet(getContext())) {
            // On phones the guide is hidden but keeps its space.
            this.fingerGuide.setVisibility(INVISIBLE);
        }
        this.forgotButton = findViewById(R.id.forgot_button);
        // Adds the underline flag while keeping the existing paint flags.
        this.forgotButton.setPaintFlags(this.forgotButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.forgotButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DiyViewWithIndicator.this.forgotListener != null) {
                    DiyViewWithIndicator.this.forgotListener.onForgotPassword();
                }
            }
        });
        // The indicator's delete button only clears the grid selection once applyTheme has linked
        // the indicator to the grid.
        this.indicator.setDeleteButtonVisible(true);
    }

    private ArrayList<String> getPathPhotos() {
        return photos;
    }

    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.diy_view_with_indicator, this);
    }

    /**
     * Clears both sides together so the grid count and the dots stay in step.
     */
    public void clearInput() {
        this.diyView.clearSelection();
        this.indicator.resetDots();
    }

    public void setForgotText(int color, String text) {
        this.forgotButton.setText(text);
    }


    public void refresh() {
        applyTheme();
    }

    /**
     * Stores the list and rebuilds at once, so cell i shows photo i.
     */
    public void setPhotos(ArrayList<String> photoList) {
        this.photos=photoList;
        refresh();
    }

    public void updateForgotVisibility(boolean show) {
        if (this.alwaysHideForgot) {
            this.forgotButton.setVisibility(View.INVISIBLE);
            return;
        }
        // On tablets the guide line takes the other slot: it is visible when the forgot button is
        // hidden, and invisible when the button is shown. Phones leave it untouched.
        int visibility = INVISIBLE;
        this.forgotButton.setVisibility(show ? VISIBLE : View.INVISIBLE);
        if (DeviceUtils.isTablet(getContext())) {
            if (!show) {
                visibility = VISIBLE;
            }
            this.fingerGuide.setVisibility(visibility);
        }
    }

    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHide) {
        this.alwaysHideForgot = alwaysHide;
        if (alwaysHide && this.forgotButton != null) {
            this.forgotButton.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void setBackground(Drawable background) {
        // Draws onto the inner background view rather than onto this layout.
        CollectionUtils.setViewBackground(this.background, background);
    }

    public void setBackgroundTheme(DiyTheme theme) {
        if (theme != null) {
            // A null theme leaves the current background as it is.
            setBackground(getResources().getDrawable(theme.getBackgroundResId()));
        }
    }


    public void setFingerGuideVisible(boolean visible) {
        this.fingerGuide.setVisibility(visible ? VISIBLE : View.INVISIBLE);
    }

    public void setOnPasswordCheckListener(PasswordCheckListener listener) {
        this.forgotListener = listener;
    }

    /**
     * The listener joins the grid's list and gets onReset, onCountChanged and onComplete for each
     * attempt.
     */
    public void setOnPasswordListener(PasswordListener listener) {
        this.diyView.addListener(listener);
    }


    public void setText(String text) {
        this.titleView.setText(text);
    }

    public void setTextBtnForgotPass(String text) {
        this.forgotButton.setText(text);
    }

    /**
     * Only stored; it applies at the next refresh.
     */
    public void setTheme(DiyTheme theme) {
        this.theme = theme;
    }
}
