/*
 * A transient activity that finishes at once and, half a second later on the main thread, writes
 * false to the stored "isLockerOpen" preference. The delayed write still runs after finish,
 * because it uses the application context.
 */
package com.apps.locker.fingerprint.lock.views.activties;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.locker.Preferences;

public final class CloseSystemDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            resetLockerOpenFlag(this);
        }, 500);
        finish();
    }

    private static final void resetLockerOpenFlag(CloseSystemDialogActivity activity) {
        Preferences.getInstance(activity.getApplicationContext()).putBoolean("isLockerOpen", false);
    }
}
