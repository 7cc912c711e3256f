/*
 * Stand-in for the device utilities of the (obfuscated) utility library, which is not part of
 * this code: the one method the app calls.
 */
package com.blankj.utilcode.util;

import android.os.Build;

public final class O8u3007oO8u300788 {
    private O8u3007oO8u300788() {
    }

    /** This phone's model name. */
    public static String O8〇oO8〇88() {
        return Build.MODEL;
    }
}
