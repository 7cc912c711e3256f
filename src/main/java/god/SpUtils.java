/*
 * Static wrapper over the private app_settings SharedPreferences of the app-wide context, which is
 * fetched on every call. Writes use apply, so they reach memory at once and disk in the
 * background; getLong defaults to 0 and getString to null, while the boolean and int getters take
 * a default from the caller.
 */
package god;

import android.content.Context;
import android.content.SharedPreferences;

import com.kunyu.lib.app_proxy.app.AppProxy;

/** The app's shared preferences. */
public final class SpUtils {
    private SpUtils() {
    }

    private static SharedPreferences sp() {
        return AppProxy.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, null);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
