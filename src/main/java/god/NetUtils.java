/*
 * Network lookups: one turns the Wi-Fi's int IP address into dotted text, and the other maps a MAC
 * address's first three bytes to a brand, using a tab-separated assets table that is loaded once
 * into a static map.
 */
package god;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.kunyu.lib.app_proxy.app.AppProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class NetUtils {
    private NetUtils() {
    }

    public static final class Lookup {
        /** MAC prefix (AA:BB:CC) to brand, from the data file that ships with the app. */
        private static Map<String, String> vendors;

        private Lookup() {
        }

        /** This phone's address on the Wi-Fi. */
        public static String getLocalIp() {
            WifiManager manager = (WifiManager) AppProxy.getContext().getSystemService(Context.WIFI_SERVICE);
            int ip = manager.getConnectionInfo().getIpAddress();
            // The int holds the lowest byte first, so 0x0101A8C0 prints as 192.168.1.1.
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }

        /** The brand of the device with this MAC address, or null when unknown. */
        public static synchronized String getVendor(Context context, String mac) {
            if (vendors == null) {
                vendors = new HashMap<>();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        context.getAssets().open("mac_vendors.txt"), StandardCharsets.UTF_8))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        // Lines without exactly one tab are skipped; a repeated prefix keeps the
                        // later brand.
                        String[] parts = line.split("\t");
                        if (parts.length == 2) {
                            vendors.put(parts[0], parts[1]);
                        }
                    }
                } catch (IOException e) {
                    // The map is already assigned, so after a read error later calls don't retry
                    // and use whatever entries were read.
                    return null;
                }
            }
            // The first 8 characters, as in aa:bb:cc, are upper-cased to match the keys; null or
            // shorter addresses give null.
            return mac == null || mac.length() < 8 ? null : vendors.get(mac.substring(0, 8).toUpperCase(Locale.US));
        }
    }
}
