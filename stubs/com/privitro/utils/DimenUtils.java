/*
 * Stand-in for the ad SDK (com.privitro): the sizes it asks its ad networks for.
 */
package com.privitro.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DimenUtils {
    private DimenUtils() {
    }

    /** The screen's width in dp less a margin of marginDp on each side. */
    public static int getAdWidthDp(int marginDp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density) - 2 * marginDp;
    }
}
