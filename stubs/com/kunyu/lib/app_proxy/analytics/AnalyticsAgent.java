/*
 * Stand-in for the analytics SDK, which is not part of this code: logs the events, nothing more.
 */
package com.kunyu.lib.app_proxy.analytics;

import android.util.Log;

import java.util.Map;

public final class AnalyticsAgent {
    private static final AnalyticsAgent INSTANCE = new AnalyticsAgent();

    private AnalyticsAgent() {
    }

    public static AnalyticsAgent getInstance() {
        return INSTANCE;
    }

    public void reyunAdIdClick(Map<String, String> data) {
        Log.i("AnalyticsAgent", "ad click " + data);
    }

    public void reyunAdIdShow(Map<String, String> data) {
        Log.i("AnalyticsAgent", "ad show " + data);
    }
}
