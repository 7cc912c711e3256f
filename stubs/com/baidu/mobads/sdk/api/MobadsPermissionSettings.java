/*
 * Stand-in for the Baidu content and ad SDK, which is not part of this code: what the SDK may read.
 */
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    /** Whether the SDK may read the device id: the stand-in reads none. */
    public static void setPermissionReadDeviceID(boolean permitted) {
    }
}
