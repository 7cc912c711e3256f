/*
 * Checks whether a package is installed by asking the package manager of the context that AppProxy
 * holds, which CleanerApp sets at start-up.
 */
package com.b.common.util;

import android.content.pm.PackageManager;

import com.kunyu.lib.app_proxy.app.AppProxy;

public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            AppProxy.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
