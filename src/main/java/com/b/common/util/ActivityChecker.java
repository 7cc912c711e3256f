/*
 * Checks that an Activity is non-null and neither finishing nor destroyed before it is used.
 */
package com.b.common.util;

import android.app.Activity;

public final class ActivityChecker {
    private ActivityChecker() {
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
