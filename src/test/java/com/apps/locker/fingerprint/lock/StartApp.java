/*
 * Launches the app under Robolectric as the launcher would and reports what it shows. main runs
 * the single test through JUnit, and start resolves and launches the launcher activity through
 * launchController. start then prints the visible texts and renders the decor view to a PNG.
 * launch and launchController are public statics that StartupTest also uses to start the app the
 * same way.
 */
package com.apps.locker.fingerprint.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app under Robolectric (the Android host here) as a tap on its launcher icon would,
 * lets it run until idle, prints the texts on screen and writes target/start-screen.png.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // The class runs through JUnitCore rather than calling start directly, so
        // RobolectricTestRunner builds the Android environment and the application first.
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 only if the test passed, so a calling script can check the start.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The activity that the launcher entry (an activity-alias) opens, started with the launcher's intent. */
    public static Activity launch() throws ClassNotFoundException {
        return launchController().get();
    }

    /** As launch, with the controller that moves the activity through its lifecycle. */
    public static ActivityController<? extends Activity> launchController() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Asks for this package's MAIN/LAUNCHER activities and takes the first entry. An app with
        // several launcher entries starts whichever is listed first, and with none, get(0) throws.
        List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(intent, 0);
        ActivityInfo entry = entries.get(0).activityInfo;
        intent.setClassName(context, entry.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // For an activity-alias, name is the alias and targetActivity is the real class.
        // Robolectric is given the real class, while the intent keeps the alias name as the
        // launcher sends it.
        String target = entry.targetActivity != null ? entry.targetActivity : entry.name;
        Class<? extends Activity> activityClass = Class.forName(target).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and visible. Idling the main looper
        // afterwards runs posted work before the caller inspects the screen.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName() + "; texts on screen:");
        printTexts(root);
        // Exact measure and layout specs give the view tree a 1080x1920 size to draw into,
        // matching the bitmap, so the whole screen is captured.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in the target folder under the working
        // directory. That folder must already exist or the stream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth-first and prints each visible TextView's non-empty text in tree
     * order. A view that is not VISIBLE skips its whole subtree. Only visibility is checked, so a
     * zero-size view still prints.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
