package com.apps.locker.fingerprint.lock.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class BackButtonRelativeLayout extends RelativeLayout {
    private BackButtonListener backButtonListener;
    private long lastBackPressTime = System.currentTimeMillis();

    public interface BackButtonListener {
        void onBackPressed();
    }

    public BackButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up of the back key reaches the listener. While a listener is set, the key
        // is always consumed, even when the press falls inside the window and is ignored.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && backButtonListener != null) {
            long now = System.currentTimeMillis();
            // Ignore repeated back presses within 200 ms
            if (event.getAction() == KeyEvent.ACTION_UP && now - lastBackPressTime > 200) {
                lastBackPressTime = now;
                backButtonListener.onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void setBackButtonListener(BackButtonListener listener) {
        this.backButtonListener = listener;
    }
}
