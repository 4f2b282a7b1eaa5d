package com.apps.locker.fingerprint.lock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.apps.locker.fingerprint.lock.views.customviews.pattern.PatternView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import settings.AppSettings;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens as a user would: taps, strokes on the pattern grid, keys of the PIN pad.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        idleFor(100);
    }

    public static void clickText(Activity activity, String text) {
        click(findText(activity.getWindow().getDecorView(), text));
    }

    public static int destination(HomeActivity home) {
        return home.getNavController().getCurrentDestination().getId();
    }

    public static Fragment screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Draws through the given dots (row * 3 + column) in one stroke. */
    public static void draw(PatternView view, int... dots) {
        int cell = view.getWidth() / 3;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = cell * (dots[i] % 3) + cell / 2f;
            float y = cell * (dots[i] / 3) + cell / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        int last = dots[dots.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP,
                cell * (last % 3) + cell / 2f, cell * (last / 3) + cell / 2f, 0));
        idleFor(700);
    }

    public static void typeDigits(View passcodeView, int... digits) {
        int[] buttons = {R.id.num_btn_0, R.id.num_btn_1, R.id.num_btn_2, R.id.num_btn_3, R.id.num_btn_4,
                R.id.num_btn_5, R.id.num_btn_6, R.id.num_btn_7, R.id.num_btn_8, R.id.num_btn_9};
        for (int digit : digits) {
            click(passcodeView.findViewById(buttons[digit]));
        }
    }

    public static String message(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_password_text)).getText().toString();
    }

    /** From the launcher entry through the splash's Get Started. */
    public static ActivityController<? extends Activity> start() throws Exception {
        ActivityController<? extends Activity> controller = StartApp.launchController();
        clickText(controller.get(), "Get Started");
        idleFor(10000);
        return controller;
    }

    /** The dots of the pattern that savePatternLock stores. */
    public static final int[] SAVED_PATTERN = {0, 3, 6, 7};

    /** The app as a finished first run leaves it, with SAVED_PATTERN as its lock. */
    public static AppSettings savePatternLock(Context context) {
        AppSettings settings = AppSettings.getInstance(context);
        settings.saveLock("[{\"x\":0,\"y\":0},{\"x\":0,\"y\":1},{\"x\":0,\"y\":2},{\"x\":1,\"y\":2}]", 0);
        settings.setSetupCompleted(true);
        return settings;
    }

    /** The grants the home screen asks for before it lets the user on: drawing over apps, no battery limit. */
    public static void grantOverlayAndBattery(Application app) {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    /** Lets the app's background work (scans, database, list diffs, captures) run until the condition holds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the list row that shows the text. */
    public static void clickRow(Activity activity, String text) {
        View row = findText(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }
}
