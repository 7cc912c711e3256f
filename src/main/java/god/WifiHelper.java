/*
 * Process-wide singleton over the WifiManager and ConnectivityManager of the application context:
 * it reports and turns on Wi-Fi, checks the active connection, starts scans and turns scan results
 * and the current connection into WifiItem values. getNearbyWifi reads what the last finished scan
 * left, so results from startScan appear only later.
 */
package god;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The phone's Wi-Fi and network connection. */
public final class WifiHelper {
    public interface ConnectionCallback {
        void onChecked(boolean enabled);
    }

    private static WifiHelper instance;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;

    private WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized WifiHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so the singleton holds no activity; later calls ignore
            // their context argument.
            instance = new WifiHelper(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public void openWifi() {
        wifiManager.setWifiEnabled(true);
    }

    /** Tells whether the phone's network connection is usable. */
    public void checkConnection(ConnectionCallback callback) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // The callback runs at once on the calling thread; no active network counts as not
        // connected.
        callback.onChecked(info != null && info.isConnected());
    }

    public void startScan() {
        wifiManager.startScan();
    }

    /** The networks of the last scan, one per name. */
    public List<WifiItem> getNearbyWifi() {
        List<WifiItem> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ScanResult result : wifiManager.getScanResults()) {
            // Networks with empty names are dropped, and only the first result seen for each name
            // is kept, with its level.
            if (!TextUtils.isEmpty(result.SSID) && !names.contains(result.SSID)) {
                names.add(result.SSID);
                list.add(new WifiItem(result.SSID, result.level));
            }
        }
        return list;
    }

    /** The network the phone is connected to, or null. */
    public WifiItem getConnectedWifi() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // getSSID returns the name in quotes, so "Home" becomes Home; the unknown-SSID marker
        // counts as no connection.
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        if (ssid.isEmpty() || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        return new WifiItem(ssid, info.getRssi());
    }
}
