/*
 * At start-up, hands the application to AppProxy so helpers without a context, such as AppUtils,
 * can reach it.
 */
package com.ido.cleaner;

import android.app.Application;

import com.kunyu.lib.app_proxy.app.AppProxy;

public class CleanerApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppProxy.setContext(this);
    }
}
