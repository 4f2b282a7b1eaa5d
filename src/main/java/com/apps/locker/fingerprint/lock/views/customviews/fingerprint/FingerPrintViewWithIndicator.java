/*
 * A fingerprint lock-screen view shows an icon, status text and a back button, and drives a
 * fingerprint authenticator kept in static fields that every instance shares. startAuth builds the
 * authenticator when needed and records which instance started it. The authenticator reports back
 * through the callback methods, which pass results on to two static listener lists. Success
 * notifies both lists, stops authentication and posts an event on the default EventBus. stopAuth
 * resets the shared fail count, owner and flag, and clears the password-check listeners, so those
 * must be registered again before the next success.
 */
package com.apps.locker.fingerprint.lock.views.customviews.fingerprint;

import utils.DeviceUtils;
import fingerprint.FingerAuthEvent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import fingerprint.FingerprintAuthCallback;
import fingerprint.FingerprintAuthenticator;
import com.apps.locker.fingerprint.lock.R;

public class FingerPrintViewWithIndicator extends RelativeLayout implements FingerprintAuthCallback {
    private static final String TAG = "FingerPrintViewWithIndicator";
    /**
     * These listener lists are static, so every view instance adds to and notifies the same lists.
     */
    private static List<listener.PasswordCheckListener> passwordCheckListeners = new ArrayList<>();
    private static List<FingerprintCallback> fingerprintListeners = new ArrayList<>();
    private static FingerprintAuthenticator fingerprintAuthenticator = null;
    /**
     * Counts interrupted-error failures handled by lockoutRunnable; stopAuth resets it to 0.
     */
    private static volatile int failCount = 0;
    private static volatile boolean authenticating = false;
    /**
     * Holds the hashCode of the instance that last called startAuth, or -1 when no session is
     * active; resetIfOwner compares against it.
     */
    private static volatile int authOwnerHash = -1;
    public Button btnBack;
    private ImageView iconAppLocked;
    private TextView forgotPassText;
    private TextView statusText;
    private Runnable clearStatusText;
    private ImageView fingerprintIcon;
    private View rootContainer;
    private Handler handler = new Handler();
    // Runs after error 566: counts the failure and stops authentication after five of them
    Runnable lockoutRunnable = new Runnable() {
        public void run() {
            // If stopAuth ran during the 500 ms delay, the flag is already false and the failure
            // is not counted.
            if (!FingerPrintViewWithIndicator.authenticating) {
                return;
            }
            if (FingerPrintViewWithIndicator.fingerprintAuthenticator != null) {
                FingerPrintViewWithIndicator.fingerprintAuthenticator.stop();
                FingerPrintViewWithIndicator.fingerprintAuthenticator = null;
            }
            FingerPrintViewWithIndicator.incrementFailCount();
            // The count starts at 0, so the fifth call raises failCount from 4 to 5 and ends the
            // session. Earlier calls only clear the flag, so a later startAuth can run again and
            // create a fresh authenticator, since the old one was set to null.
            if (FingerPrintViewWithIndicator.failCount >= 5) {
                FingerPrintViewWithIndicator.this.notifyCancel();
                FingerPrintViewWithIndicator.this.stopAuth();
            } else {
                FingerPrintViewWithIndicator.authenticating = false;
            }
        }
    };

    public FingerPrintViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Post-increment: this returns the value before the increment, and the caller ignores it.
     */
    static int incrementFailCount() {
        int i = failCount;
        failCount = i + 1;
        return i;
    }

    private void initViews() {
        // The subclass override is used here, during construction, so each layout must contain
        // every id looked up below.
        inflateLayout();
        rootContainer = findViewById(R.id.fingerprint_root);
        iconAppLocked = findViewById(R.id.fingerprint_app_icon);
        forgotPassText = findViewById(R.id.fingerprint_forgot_text);
        statusText = findViewById(R.id.fingerprint_status_text);
        statusText.setVisibility(INVISIBLE);
        fingerprintIcon = findViewById(R.id.fingerprint_icon);
        // The icon appears 50 ms after setup with a 250 ms fade and scale-in.
        fingerprintIcon.postDelayed(new Runnable() {
            public void run() {
                fingerprintIcon.setVisibility(VISIBLE);
                animateFadeWithDuration(FingerPrintViewWithIndicator.this.fingerprintIcon, true, 250L);
            }
        }, 50);
        btnBack = findViewById(R.id.fingerprint_back_button);
        btnBack.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Log.d("fprint", "onClick: clicked");
                // The back button only tells listeners about the cancel; it does not stop
                // authentication itself.
                notifyCancel();
            }
        });
    }

    public static void removeFingerPrintListener(FingerprintCallback listener) {
        if (listener == null) {
            return;
        }
        fingerprintListeners.remove(listener);
    }

    public static void removePasswordCheckListener(listener.PasswordCheckListener listener) {
        if (listener == null) {
            return;
        }
        passwordCheckListeners.remove(listener);
    }

    /**
     * Null listeners are ignored, and the contains check keeps one listener from being added
     * twice.
     */
    public static void setItfFingerPrintListener(FingerprintCallback listener) {
        if (listener == null) {
            return;
        }
        if (!fingerprintListeners.contains(listener)) {
            fingerprintListeners.add(listener);
        }
    }

    public static void setOnPasswordCheckListener(listener.PasswordCheckListener listener) {
        if (listener == null) {
            return;
        }
        if (!passwordCheckListeners.contains(listener)) {
            passwordCheckListeners.add(listener);
        }
    }

    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fingerprint_view_with_indicator, this);
    }

    @Override
    public void onNoHardware() {
        Log.e(TAG, "onNoFingerPrintHardwareFound");
    }

    public View getIconAppLocked() {
        return this.iconAppLocked;
    }

    public void notifyCancel() {
        if (CollectionUtils.isEmpty(fingerprintListeners)) {
            return;
        }
        Iterator<FingerprintCallback> it = fingerprintListeners.iterator();
        while (it.hasNext()) {
            FingerprintCallback listener = it.next();
            if (listener != null) {
                listener.onCancelled();
            }
        }
    }

    /**
     * An instance stops only the session it started, so one view cannot reset another view's
     * authentication.
     */
    public void resetIfOwner() {
        if (authOwnerHash == hashCode()) {
            stopAuth();
        }
    }

    @Override
    public void onNoEnrollment() {
        Log.e(TAG, "onNoFingerPrintRegistered");
    }

    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        FingerprintCallback callback;
        listener.PasswordCheckListener passwordCheckListener;
        if (!CollectionUtils.isEmpty(fingerprintListeners)) {
            Iterator<FingerprintCallback> it = fingerprintListeners.iterator();
            while (it.hasNext()) {
                callback = it.next();
                if (callback != null) {
                    callback.onSucceeded();
                }
            }
        }
        if (!CollectionUtils.isEmpty(passwordCheckListeners)) {
            Iterator<listener.PasswordCheckListener> it = passwordCheckListeners.iterator();
            while (it.hasNext()) {
                passwordCheckListener = it.next();
                if (passwordCheckListener != null) {
                    passwordCheckListener.onAuthenSuccess();
                }
            }
        }
        stopAuth();
        org.greenrobot.eventbus.EventBus.getDefault().post(FingerAuthEvent.FINGER_AUTH_SUCCESS);
        Log.d("fprint", "onAuthSuccess: success");
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * When the device has no usable fingerprint hardware, the authenticator stays null;
     * startAuth's catch then resets the flags.
     */
    public void initFingerprintAuthenticator() {
        if (DeviceUtils.isFingerprintAvailable(getContext())) {
            fingerprintAuthenticator = FingerprintAuthenticator.Companion.create(getContext(), this);
        }
    }

    /**
     * Same as animateFadeWithDuration but with a fixed 200 ms. Showing grows the view from 80 %
     * scale with a fade-in; hiding shrinks it to zero with a fade-out.
     */
    public void animateFade(View viewToFade, boolean visible) {
        AnimationSet animationSet = new AnimationSet(true);
        if (visible) {
            animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
            animationSet.addAnimation(new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f));
        } else {
            animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
            animationSet.addAnimation(new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f));
        }
        animationSet.setDuration(200);
        viewToFade.startAnimation(animationSet);
    }

    /**
     * Passing false does nothing; it never makes the hidden views visible again.
     */
    public void setAlwaysHideIconAndBtnForgotPass(boolean isAlwaysHide) {
        if (!isAlwaysHide) {
            return;
        }
        if (this.iconAppLocked != null) {
            this.iconAppLocked.setVisibility(INVISIBLE);
        }
        if (this.forgotPassText != null) {
            this.forgotPassText.setVisibility(INVISIBLE);
        }
    }

    public void setBackground(Drawable drawable) {
        rootContainer.setBackground(drawable);
    }

    public void setIconLocked(Drawable drawable) {
        this.iconAppLocked.setImageDrawable(drawable);
    }

    /**
     * The message clears itself after 2 seconds through showStatusText.
     */
    public void setStatusAuthenText(String message) {
        showStatusText(message, 2000);
    }

    public void setTextBtnBack(String text) {
        btnBack.setText(text);
    }

    public void animateFadeWithDuration(View viewToFade, boolean visible, long duration) {
        AnimationSet animationSet = new AnimationSet(true);
        if (visible) {
            animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
            animationSet.addAnimation(new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f));
        } else {
            animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
            animationSet.addAnimation(new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f));
        }
        animationSet.setDuration(duration);
        viewToFade.startAnimation(animationSet);
    }

    @Override
    public void onAuthFailed(int errorCode, String error) {
        Log.d("fprint", "onAuthFailed: failed");
        try {
            // Removing the pending runnable before posting it again means a burst of interrupted
            // errors within 500 ms counts as one failure.
            if (errorCode == FingerprintAuthenticator.ERROR_INTERRUPTED) {
                handler.removeCallbacks(lockoutRunnable);
                handler.postDelayed(lockoutRunnable, 500L);
                return;
            }
            // With no fingerprint listeners registered, a failure ends the session instead of
            // being reported.
            if (CollectionUtils.isEmpty(fingerprintListeners)) {
                stopAuth();
                notifyCancel();
                return;
            }
            Iterator<FingerprintCallback> it = fingerprintListeners.iterator();
            while (it.hasNext()) {
                FingerprintCallback listener = it.next();
                if (listener != null) {
                    listener.onFailed(errorCode, error);
                }
            }
        } catch (Exception e) {
        }
    }

    public void showStatusText(String message, long delayMillis) {
        statusText.setText(message);
        // The fade plays only when the text appears; updating text that is already shown just
        // swaps it.
        if (statusText.getVisibility() != VISIBLE) {
            animateFade(statusText, true);
        }
        statusText.setVisibility(VISIBLE);
        fingerprintIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lock_fingerprint));
        // Clears and hides the text after delayMillis; a newer message drops the older timer.
        statusText.removeCallbacks(clearStatusText);
        statusText.postDelayed(clearStatusText = new Runnable() {
            public void run() {
                statusText.setText("");
                statusText.setVisibility(INVISIBLE);
                fingerprintIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lock_fingerprint));
            }
        }, delayMillis);
    }

    public void startAuth() {
        try {
            // The flag is static, so only one session runs across all instances until stopAuth or
            // lockoutRunnable clears it.
            if (authenticating) {
                return;
            }
            authenticating = true;
            Log.d(TAG, "startAuthFingerCalled: ");
            authOwnerHash = hashCode();
            statusText.setVisibility(INVISIBLE);
            fingerprintIcon.setVisibility(VISIBLE);
            btnBack.setVisibility(VISIBLE);
            // If creation leaves the authenticator null, the start call below throws, and the
            // catch restores the idle state. NoClassDefFoundError is caught as well as Exception.
            if (fingerprintAuthenticator == null) {
                initFingerprintAuthenticator();
            }
            fingerprintAuthenticator.start();
        } catch (Exception | NoClassDefFoundError e) {
            authOwnerHash = -1;
            authenticating = false;
        }
    }

    public void stopAuth() {
        try {
            // The authenticator is stopped and discarded only while a session is active; an idle
            // authenticator is kept for the next startAuth.
            if (!(fingerprintAuthenticator == null || !authenticating)) {
                fingerprintAuthenticator.stop();
                fingerprintAuthenticator = null;
            }
            if (!CollectionUtils.isEmpty(passwordCheckListeners)) {
                passwordCheckListeners.clear();
            }
            failCount = 0;
            authOwnerHash = -1;
            authenticating = false;
        } catch (Exception e) {
        }
    }

    /**
     * Listeners registered through setItfFingerPrintListener receive cancel, success and failure
     * events. onFailed gets the error code and message unchanged from the authenticator.
     */
    public interface FingerprintCallback {
        void onCancelled();

        void onSucceeded();

        void onFailed(int errorCode, String message);
    }
}
