/*
 * Shows a short or long toast through the app-wide context, so callers need no context of their
 * own.
 */
package god;

import android.widget.Toast;

import com.kunyu.lib.app_proxy.app.AppProxy;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String text) {
        Toast.makeText(AppProxy.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(AppProxy.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
