/*
 * Stand-in for the Baidu content and ad SDK, which is not part of this code: its landing page.
 */
package com.baidu.mobads.sdk.api;

public final class AppActivity {
    private AppActivity() {
    }

    /** Whether a landing page may show over the lock screen: the stand-in opens no landing page. */
    public static void canLpShowWhenLocked(boolean show) {
    }
}
