/*
 * Singleton that reads the phone's Settings.Secure ANDROID_ID through the app-wide context on each
 * getDeviceId call, with no caching.
 */
package god;

import android.provider.Settings;

import com.kunyu.lib.app_proxy.app.AppProxy;

public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(AppProxy.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
