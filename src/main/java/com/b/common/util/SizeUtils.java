/*
 * Turns a byte count into a short readable size through the platform Formatter, worded for the
 * context's locale.
 */
package com.b.common.util;

import android.content.Context;
import android.text.format.Formatter;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }
}
