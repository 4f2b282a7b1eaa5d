package app.recordings;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import k7.K_2;

import y7.l_2;

import z7.r_2;

public abstract class ActivityUtilsKt {
  /**
   * Runs callback only while the activity is neither finishing nor destroyed. Exceptions from the
   * callback are printed, not rethrown.
   */
  public static final void runIfAlive(Activity activity, l_2 callback) {
    r_2.f(activity, "<this>");
    r_2.f(callback, "callback");
    
    try {
      if (!activity.isFinishing() && !activity.isDestroyed()) {
          callback.invoke(activity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private static final K_2 invokeWithActivity(l_2 callback, Activity activity) {
    r_2.f(activity, "activity");
    callback.invoke(activity);
    return K_2.a;
  }
  
  /**
   * Runs callback only when the fragment has an activity, is added and is not detached. It then
   * applies the same liveness checks as runIfAlive.
   */
  public static final void runIfAttached(Fragment fragment, l_2 callback) {
    r_2.f(fragment, "<this>");
    r_2.f(callback, "callback");
    if (fragment.getActivity() != null && fragment.isAdded() && !fragment.isDetached()) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
        runIfAlive((Activity)activity, given -> invokeWithActivity(callback, (Activity) given));
      }
    }
  }
}
