/*
 * Tells whether location is on, counting it as on when either the GPS or the network provider is
 * enabled, and opens the system location settings screen.
 */
package god;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.kunyu.lib.app_proxy.app.AppProxy;

public final class LocationUtils {
    private LocationUtils() {
    }

    public static boolean isLocationEnabled() {
        // Uses the app-wide context, so callers pass none.
        LocationManager manager = (LocationManager) AppProxy.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openLocationSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
