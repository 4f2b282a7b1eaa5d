// Stand-in for Google Mobile Ads AdActivity, the activity that shows full-screen ads. Nothing starts it
// here; callers only test whether the current activity is one.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
