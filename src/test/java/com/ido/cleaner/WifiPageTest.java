/*
 * Robolectric tests of the Wi-Fi page of MainActivity. They cover the connected network's name,
 * state, quality and nearby list, and the start of WifiDetailActivity with a WifiItem extra. They
 * also cover the thresholds of WifiItem's quality, the page shown while Wi-Fi is off and the two
 * ways to turn it on, the permission request when location access is not granted, and the dialog
 * that leads to the location settings when location is off. Each test starts from Phone.reset()
 * with the GPS provider on, and then sets its own permission, network and Wi-Fi state before
 * starting the activity.
 */
package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wl.wifilib.module.wifidetail.WifiDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import god.WifiItem;

@RunWith(RobolectricTestRunner.class)
public class WifiPageTest {
    /**
     * Fetched again in every setUp after the reset; the tests use it to turn Wi-Fi off and to
     * check it came back on.
     */
    private WifiManager wifiManager;

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        wifiManager = Phone.app().getSystemService(WifiManager.class);
        // GPS stays on by default, so only the test that turns both providers off sees location as
        // off.
        shadowOf(Phone.app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Casts the view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheConnectedNetworkAndTheNearbyOnes() throws Exception {
        Phone.grantLocation();
        Phone.connect("HomeNet", "HomeNet", "Cafe", "Office");
        MainActivity activity = Phone.startMain();
        assertEquals("HomeNet", text(activity, R.id.tv_wifi_name));
        assertEquals(StringDecryptor.decrypt("qdCnovvSjMbRirPbmsvmq+/m3MHdk9XTp+WdoM3a"), text(activity, R.id.tv_wifi_state));
        assertEquals("Excellent", text(activity, R.id.tv_quality));
        // Three items, matching the three names after the first argument of connect.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_wifi_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_wifi).getVisibility());
        // The boost, subnet scan and speed rows show while connected; compare the wifi-off test,
        // where the speed row is GONE.
        for (int id : new int[]{R.id.rl_boost_wrapper, R.id.rl_scan_subnet, R.id.rl_net_speed}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        activity.findViewById(R.id.rl_top).performClick();
        // getNextStartedActivity takes the next intent the application recorded, so each started
        // activity is read once.
        Intent intent = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(WifiDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("HomeNet", ((WifiItem) intent.getSerializableExtra(Phone.WIFI_INFO)).getSsid());
    }

    @Test
    public void qualityFollowsTheSignalLevel() {
        // Only -85 giving Fair and -86 giving Weak pin an exact boundary; -55 and -70 only sample
        // the upper two bands.
        assertEquals("Excellent", new WifiItem("a", -55).getQuality());
        assertEquals("Good", new WifiItem("a", -70).getQuality());
        assertEquals("Fair", new WifiItem("a", -85).getQuality());
        assertEquals("Weak", new WifiItem("a", -86).getQuality());
    }

    @Test
    public void wifiOffIsShownAndTurnedOnByTheButtonOrTheTop() throws Exception {
        Phone.grantLocation();
        Phone.connect("HomeNet");
        // Wi-Fi is turned off before the activity starts, so the page opens in its closed state.
        wifiManager.setWifiEnabled(false);
        MainActivity activity = Phone.startMain();
        assertEquals(activity.getString(R.string.wf_wifi_is_closed), text(activity, R.id.tv_no_wifi_main));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_net_speed).getVisibility());

        // The button on the closed page must turn Wi-Fi back on through the WifiManager.
        activity.findViewById(R.id.btn_open_wifi).performClick();
        assertTrue(wifiManager.isWifiEnabled());

        wifiManager.setWifiEnabled(false);
        // With Wi-Fi off again, a tap on the top row must also turn it on, and the network's name
        // must then show.
        activity.findViewById(R.id.rl_top).performClick();
        assertTrue(wifiManager.isWifiEnabled());
        assertEquals("HomeNet", text(activity, R.id.tv_wifi_name));
    }

    @Test
    public void withoutLocationPermissionTheButtonAsksAgain() throws Exception {
        // Location is not granted here, so the page must show the no-permission texts and have
        // requested a permission by the time it starts.
        Phone.connect("HomeNet");
        MainActivity activity = Phone.startMain();
        assertEquals(activity.getString(R.string.wf_no_permission), text(activity, R.id.tv_no_wifi_main));
        assertEquals(activity.getString(R.string.wf_please_permission), text(activity, R.id.tv_no_wifi_sub));
        assertNotNull(shadowOf(activity).getLastRequestedPermission());

        Phone.grantLocation();
        // Once location is granted, the same button must load the page again and show the
        // connected network.
        activity.findViewById(R.id.btn_open_wifi).performClick();
        assertEquals("HomeNet", text(activity, R.id.tv_wifi_name));
    }

    @Test
    public void refreshWithLocationOffOffersTheLocationSettings() throws Exception {
        // Both providers off means location is off, so starting the page must show a dialog.
        shadowOf(Phone.app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Phone.app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Phone.grantLocation();
        Phone.grant(Phone.LOCATION);
        Phone.connect("HomeNet");
        Phone.startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirm must start the system location settings and also dismiss the dialog.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(Phone.app()).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }
}
