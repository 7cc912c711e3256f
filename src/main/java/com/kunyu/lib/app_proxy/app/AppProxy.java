package com.kunyu.lib.app_proxy.app;

import android.content.Context;

/**
 * Hands the application context to the classes that have none of their own.
 */
public final class AppProxy {
    private static Context context;

    private AppProxy() {
    }

    public static void setContext(Context context) {
        AppProxy.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
