/*
 * Keeps the Wi-Fi page's state in one LiveData. init() stores the fragment and the app context,
 * registers for Wi-Fi state and scan-result broadcasts, and does a first update. Each update
 * checks both location permissions and that Wi-Fi is on, and if either fails it publishes an ERROR
 * resource with a reason code. Otherwise it starts a scan and publishes SUCCESS with the nearby
 * list and the connected network. init() must come before any other call, and onDestroy() must
 * follow it to unregister the receiver.
 */
package com.wl.wifilib.module.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import god.Resource;
import god.WifiHelper;
import god.WifiResource;

/** The Wi-Fi page's state: the connected network and the nearby ones, or why there are none. */
public class WifiViewModel extends ViewModel {
    /**
     * canShowWifi checks each entry, and the same array is what gets requested.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private final MutableLiveData<WifiResource> wifiResource = new MutableLiveData<>();
    private Fragment fragment;
    /**
     * The application context, so the registered receiver does not hold the page's Activity.
     */
    private Context context;

    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky WIFI_STATE_CHANGED broadcast arrives as soon as the receiver is
            // registered; skipping it avoids a second update right after init()'s own.
            if (isInitialStickyBroadcast()) {
                return;
            }
            // new scan results are shown as they are: scanning again would never end
            if (!WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                // Any other registered action, here WIFI_STATE_CHANGED, such as Wi-Fi being
                // switched on, re-runs the checks and starts a scan.
                updateWifi();
            } else if (canShowWifi()) {
                showWifi();
            }
        }
    };

    public void init(Fragment fragment) {
        this.fragment = fragment;
        // requireContext throws if the fragment is not attached, so init must run while it is.
        context = fragment.requireContext().getApplicationContext();
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.registerReceiver(wifiReceiver, filter);
        updateWifi();
    }

    public LiveData<WifiResource> getWifiResource() {
        return wifiResource;
    }

    /** Shows the Wi-Fi as it is now and scans for the nearby networks. */
    public void updateWifi() {
        // startScan is asked for only when both permissions are held and Wi-Fi is on.
        if (canShowWifi()) {
            WifiHelper.getInstance(context).startScan();
            // Publishes what the helper knows now; results of the scan just started arrive later
            // through SCAN_RESULTS_AVAILABLE_ACTION.
            showWifi();
        }
    }

    /** Whether the networks can be shown; if not, shows why. */
    private boolean canShowWifi() {
        // Both permissions must be granted; either one missing counts as missing.
        if (ContextCompat.checkSelfPermission(context, LOCATION_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, LOCATION_PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the fragment only while it is attached, but the ERROR
            // resource is published either way.
            if (fragment.isAdded()) {
                fragment.requestPermissions(LOCATION_PERMISSIONS, 1);
            }
            wifiResource.setValue(new WifiResource(Resource.Status.ERROR, null, WifiResource.CODE_NO_PERMISSION, null));
            return false;
        } else if (!WifiHelper.getInstance(context).isWifiEnabled()) {
            wifiResource.setValue(new WifiResource(Resource.Status.ERROR, null, WifiResource.CODE_WIFI_CLOSED, null));
            return false;
        }
        return true;
    }

    private void showWifi() {
        WifiHelper helper = WifiHelper.getInstance(context);
        // The third argument is 0 here, where the error cases put their reason code.
        wifiResource.setValue(new WifiResource(Resource.Status.SUCCESS, helper.getNearbyWifi(), 0, helper.getConnectedWifi()));
    }

    public void openWifi() {
        WifiHelper.getInstance(context).openWifi();
        // Refreshes straight after asking to switch on. If Wi-Fi is not reported on yet, this
        // publishes CODE_WIFI_CLOSED, and the later state broadcast refreshes again.
        updateWifi();
    }

    public void onDestroy() {
        // Once per init(). A second call with no new init throws, because the receiver is no
        // longer registered.
        context.unregisterReceiver(wifiReceiver);
    }
}
