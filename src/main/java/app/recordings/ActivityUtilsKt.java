/*
 * Guards UI callbacks against dead hosts. runIfAttached checks that a fragment has an activity, is
 * added and is not detached, then hands that activity to runIfAlive. runIfAlive runs the callback
 * only while the activity is neither finishing nor destroyed.
 */
package app.recordings;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityUtilsKt {
  public static final void runIfAlive(Activity activity, Function1 callback) {
    Intrinsics.checkNotNullParameter(activity, "<this>");
    Intrinsics.checkNotNullParameter(callback, "callback");
    
    // Any exception from the checks or from the callback is printed and swallowed, so callers
    // never see a failure.
    try {
      if (!activity.isFinishing() && !activity.isDestroyed()) {
          callback.invoke(activity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Adapts the caller's callback to the Unit-returning lambda that runIfAlive expects.
   */
  private static final Unit invokeWithActivity(Function1 callback, Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    callback.invoke(activity);
    return Unit.INSTANCE;
  }
  
  public static final void runIfAttached(Fragment fragment, Function1 callback) {
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    Intrinsics.checkNotNullParameter(callback, "callback");
    if (fragment.getActivity() != null && fragment.isAdded() && !fragment.isDetached()) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
        runIfAlive(activity, given -> invokeWithActivity(callback, (Activity) given));
      }
    }
  }
}
