/*
 * Opens the system usage-access settings, falling back to the general settings screen when no
 * activity resolves that action, and then shows a full-screen tip activity. The tip closes itself
 * after four seconds, or earlier when its root view is tapped; a tap cancels the pending
 * auto-close first. Any exception thrown while launching settings is swallowed, and the tip is
 * then not scheduled.
 */
package com.apps.locker.fingerprint.lock.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.locker.fingerprint.lock.R;

import display.ScreenUtils;

public class UsageAccessTipActivity extends AppCompatActivity {

    private Handler hideHandler = new Handler();
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    public static void startUsageAccessSettings(final Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(
                    android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            }
            context.startActivity(intent);

            // The tip is launched 50 ms after the settings request rather than in the same call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UsageAccessTipActivity.start(context);
                }
            }, 50);
        } catch (Exception e) {
        }
    }

    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, UsageAccessTipActivity.class);
            // NEW_TASK is required when the context is not an activity, such as a service or
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void onTipClicked(View view) {
        // Removing the pending runnable keeps the timer from calling finish a second time after
        // the tap.
        hideHandler.removeCallbacks(hideRunnable);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usage_access_tip);

        View view = findViewById(R.id.content_root);
        // The cast assumes the root's parent lays it out with FrameLayout parameters; the root is
        // then stretched to the full screen width and height.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(this);
        params.height = ScreenUtils.getScreenHeight(this);
        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTipClicked(view);
            }
        });

        hideHandler.postDelayed(hideRunnable, 4000);
    }
}
