package com.ido.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.database.db.ExpressDatabase;
import com.privitro.new1.AdSlot;
import com.privitro.utils.AdUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import god.AdCache;
import god.WifiHelper;

/** The tests' hands on the phone: its Wi-Fi, permissions and packages, and the screens it shows. */
final class Phone {
    /** The location permissions that the Wi-Fi page checks before it refreshes, named as its code names them. */
    static final String[] LOCATION = {StringDecryptor.decrypt("IAFdNhoeDmAxCkspHAQZJy4BFwU2NC8dEjB6CzQlOQseI3YHNCMjAQ8="),
            StringDecryptor.decrypt("IAFdNhoeDmAxCkspHAQZJy4BFwU2NC8dEjB/DTsyNQIOLHgQPDgk")};
    /** The storage permissions that the Wi-Fi page checks before it scans for APKs. */
    static final String[] STORAGE = {StringDecryptor.decrypt("IAFdNhoeDmAxCkspHAQZJy4BFxYwNi4RBDdtASc5KwIePG0LJzYtCw=="),
            StringDecryptor.decrypt("IAFdNhoeDmAxCkspHAQZJy4BFxMnPj4LHiphEDAlJA8NMGoQOiUrCQQ=")};
    /** The key of the network handed to the Wi-Fi detail and speed test screens. */
    static final String WIFI_INFO = StringDecryptor.decrypt("FilmEzwxIxEIIX8L");
    /** The key of the network's name handed to the boost and LAN scan screens. */
    static final String WIFI_NAME = StringDecryptor.decrypt("NgZfLSoZCyMk");

    private Phone() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Forgets what the app's singletons kept of an earlier test's application, and closes the ads. */
    static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{WifiHelper.class, ExpressDatabase.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        AdUtils.setAdState(false, false);
        AdSlot.get(StringDecryptor.decrypt("DwpONzMSDyoHBks3AQ==")).setLoadedAd(null);
        while (AdCache.INSTANCE.get().poll() != null) {
            // ads of an earlier test's feed
        }
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    static void grantLocation() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Connects the Wi-Fi to ssid at 127.0.0.1, with the given networks in the scan. */
    static void connect(String ssid, String... nearby) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = shadowOf(info);
        shadowInfo.setSSID(ssid);
        shadowInfo.setRssi(-50);
        shadowInfo.setInetAddress(InetAddress.getByName("127.0.0.1"));
        WifiManager wifiManager = app().getSystemService(WifiManager.class);
        shadowOf(wifiManager).setConnectionInfo(info);
        List<ScanResult> results = new ArrayList<>();
        for (String name : nearby) {
            results.add(ShadowScanResult.newInstance(name, "02:00:00:00:00:0" + results.size(), "[WPA2]", -60, 2412));
        }
        shadowOf(wifiManager).setScanResults(results);
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The image resource that a tile's icon was set from. */
    static int icon(View tile) {
        return shadowOf(((ImageView) tile.findViewById(R.id.iv_icon_left)).getDrawable()).getCreatedFromResId();
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next activity started, or null. */
    static String nextStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The shown view whose text is text, or null. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
