/*
 * Wraps the custom_button layout in a RelativeLayout. The background and title are set once at
 * construction, and afterwards only setText and setEnabled change the button.
 */
package com.apps.locker.fingerprint.lock.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.locker.fingerprint.lock.R;

public class CustomButton extends RelativeLayout {

    View backgroundView;
    TextView titleView;
    private String title;
    private int backgroundResId;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are passed on, but the defaults come from initDefaults, not from the XML
        // attributes.
        initDefaults(attrs);
    }

    private void inflateViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.custom_button, this);
        titleView = findViewById(R.id.textView);
        backgroundView = findViewById(R.id.background);
        // -1 means no background resource; any other id replaces the background of the inflated
        // view.
        if (backgroundResId != -1) {
            backgroundView.setBackgroundResource(backgroundResId);
        }
        if (title != null) {
            titleView.setText(title);
        }
    }

    /**
     * Both fields must be assigned before inflateViews runs, because inflateViews reads them to
     * style the freshly inflated views.
     */
    private void initDefaults(AttributeSet attrs) {
        backgroundResId = R.drawable.bg_custom_button;
        title = "Title";
        inflateViews();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled button fades to 30% opacity and enabling restores full opacity, so the two
        // states are easy to tell apart.
        this.setAlpha(enabled ? 1.0f : 0.3f);
    }

    public void setText(String text) {
        // titleView exists from the constructor onward, because inflation happens there.
        titleView.setText(text);
    }
}
