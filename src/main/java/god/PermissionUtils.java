/*
 * Checks runtime permissions. READ_DEVICE_ID is the READ_PHONE_STATE permission.
 */
package god;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    public static final String READ_DEVICE_ID = Manifest.permission.READ_PHONE_STATE;

    private PermissionUtils() {
    }

    /** Whether the app holds the permission. */
    public static boolean getPermissionValue(Context context, String permission) {
        // A null context counts as not granted rather than throwing.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
