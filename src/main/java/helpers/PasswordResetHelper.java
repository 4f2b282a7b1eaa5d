package helpers;

import android.app.Activity;
import android.widget.Toast;

import com.apps.locker.fingerprint.lock.R;

/**
 * What follows a successful reset by recovery answer.
 */
public abstract class PasswordResetHelper {

    /**
     * Tells the user the lock was cleared, so a new password can be set from the settings.
     */
    public static void onResetSuccess(Activity activity) {
        Toast.makeText(activity.getApplicationContext(), R.string.reset_password_success, Toast.LENGTH_LONG).show();
    }
}
