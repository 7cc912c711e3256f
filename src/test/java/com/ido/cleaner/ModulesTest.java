/*
 * Robolectric tests of the home's module grid and its Wi-Fi boost row. The first test clicks each
 * grid entry in order and compares the started activity with an expected list. It runs this with
 * seven entries, then again with eight once the APK manager entry is switched on, and also checks
 * where the remind marker shows on a new install. The second test grants location and connects to
 * a named network before starting. It then checks that the boost row starts WifiBoostActivity with
 * that network's name as an extra and stores a flag, and that the boost-now button opens the phone
 * boost.
 */
package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mf.mainfunctions.modules.antivirus.AntiVirusActivity;
import com.mf.mainfunctions.modules.apkmanager.ApkManagerActivity;
import com.mf.mainfunctions.modules.battery.BatterySaverActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;
import com.wl.wifilib.module.boost.WifiBoostActivity;
import com.wl.wifilib.module.main.adapter.MainModuleAdapter;
import com.wl.wifilib.module.main.adapter.MainModuleVH;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import god.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    @Before
    public void setUp() throws Exception {
        Phone.reset();
    }

    /**
     * findViewHolderForAdapterPosition returns null for an entry that is not laid out, so every
     * checked entry must be on screen for its click to work.
     */
    private static MainModuleVH entry(RecyclerView grid, int position) {
        return (MainModuleVH) grid.findViewHolderForAdapterPosition(position);
    }

    private static void assertOpens(RecyclerView grid, Class<?>[] screens) {
        // The count is checked first, so a missing or extra entry fails before any click; after
        // that, entry i must start screens[i].
        assertEquals(screens.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            entry(grid, i).getLlModuleItem().performClick();
            assertEquals(screens[i].getName(), Phone.nextStarted());
        }
    }

    @Test
    public void gridEntriesOpenTheirScreensAndShiftForTheApkManager() {
        MainActivity activity = Phone.startMain();
        RecyclerView grid = activity.findViewById(R.id.rlv_main_modules);
        // a new install: the remind marker stands on the first entry
        assertEquals(View.VISIBLE, entry(grid, 0).getIvCount().getVisibility());
        assertEquals(View.GONE, entry(grid, 3).getIvCount().getVisibility());
        assertOpens(grid, new Class<?>[]{JunkCleanActivity.class, WxJunkCleanActivity.class, PhoneBoostActivity.class,
                CpuCoolerActivity.class, BatterySaverActivity.class, AntiVirusActivity.class, NotifyOriActivity.class});

        ((MainModuleAdapter) grid.getAdapter()).setShowApkManager(true);
        // Phone.idle runs after setShowApkManager so the grid can lay out again before its view
        // holders are looked up. The APK manager goes in at index 1 and moves every later entry
        // down one place.
        Phone.idle();
        assertOpens(grid, new Class<?>[]{JunkCleanActivity.class, ApkManagerActivity.class, WxJunkCleanActivity.class, PhoneBoostActivity.class,
                CpuCoolerActivity.class, BatterySaverActivity.class, AntiVirusActivity.class, NotifyOriActivity.class});
    }

    @Test
    public void boostRowAndBoostNowOpenTheirScreens() throws Exception {
        // Location is granted and HomeNet connected before the start, so the home comes up on a
        // known network whose name the boost intent should carry.
        Phone.grantLocation();
        Phone.connect("HomeNet");
        MainActivity activity = Phone.startMain();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_unlock_privilege).getVisibility());
        activity.findViewById(R.id.rl_boost_wrapper).performClick();
        // The intent is read through shadowOf rather than Phone.nextStarted because its extra is
        // checked, not only its class.
        Intent intent = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(WifiBoostActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("HomeNet", intent.getStringExtra(Phone.WIFI_NAME));
        // Read with default true, so this passes only if the boost row's click stored false.
        assertFalse(SpUtils.getBoolean(StringDecryptor.decrypt("MgdWMyoCBCIuDFIbBQUDOCgDXCMQ"), true));

        activity.findViewById(R.id.iv_boost_rightnow).performClick();
        assertEquals(PhoneBoostActivity.class.getName(), Phone.nextStarted());
    }
}
