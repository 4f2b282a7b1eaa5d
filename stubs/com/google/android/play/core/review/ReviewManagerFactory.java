// Stand-in for Play Core in-app review (com.google.android.play:review): there is no store here, so the
// review flow completes without showing anything, as the real one may.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
