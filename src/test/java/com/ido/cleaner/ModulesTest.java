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

    private static MainModuleVH entry(RecyclerView grid, int position) {
        return (MainModuleVH) grid.findViewHolderForAdapterPosition(position);
    }

    private static void assertOpens(RecyclerView grid, String[] names, Class<?>[] screens) {
        assertEquals(names.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], entry(grid, i).getTv().getText().toString());
            entry(grid, i).getLlModuleItem().performClick();
            assertEquals(screens[i].getName(), Phone.nextStarted());
        }
    }

    @Test
    public void gridEntriesOpenTheirScreensAndShiftForTheApkManager() {
        MainActivity activity = Phone.startMain();
        RecyclerView grid = activity.findViewById(R.id.rlv_main_modules);
        assertOpens(grid, new String[]{"垃圾清理", "微信专清", "内存加速", "CPU降温", "超级省电", "病毒查杀", "通知管理"},
                new Class<?>[]{JunkCleanActivity.class, WxJunkCleanActivity.class, PhoneBoostActivity.class,
                        CpuCoolerActivity.class, BatterySaverActivity.class, AntiVirusActivity.class, NotifyOriActivity.class});

        ((MainModuleAdapter) grid.getAdapter()).setShowApkManager(true);
        Phone.idle();
        assertOpens(grid, new String[]{"垃圾清理", "安装包管理", "微信专清", "内存加速", "CPU降温", "超级省电", "病毒查杀", "通知管理"},
                new Class<?>[]{JunkCleanActivity.class, ApkManagerActivity.class, WxJunkCleanActivity.class, PhoneBoostActivity.class,
                        CpuCoolerActivity.class, BatterySaverActivity.class, AntiVirusActivity.class, NotifyOriActivity.class});
    }

    @Test
    public void remindMarkerStandsOnTheStoredEntryUntilItsPeriodEnds() {
        SpUtils.putInt("remind_module_position", 3);
        SpUtils.putLong("remind_module_period", System.currentTimeMillis() - 1000);
        RecyclerView grid = Phone.startMain().findViewById(R.id.rlv_main_modules);
        assertEquals(View.VISIBLE, entry(grid, 3).getIvCount().getVisibility());
        assertEquals(View.GONE, entry(grid, 0).getIvCount().getVisibility());

        SpUtils.putLong("remind_module_period", System.currentTimeMillis() - 25 * 3600 * 1000L);
        grid = Phone.startMain().findViewById(R.id.rlv_main_modules);
        assertEquals(View.VISIBLE, entry(grid, 0).getIvCount().getVisibility());
        assertEquals(View.GONE, entry(grid, 3).getIvCount().getVisibility());
        assertEquals(0, SpUtils.getInt("remind_module_position", -1));
    }

    @Test
    public void boostRowAndBoostNowOpenTheirScreens() throws Exception {
        Phone.grantLocation();
        Phone.connect("HomeNet");
        MainActivity activity = Phone.startMain();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_unlock_privilege).getVisibility());
        activity.findViewById(R.id.rl_boost_wrapper).performClick();
        Intent intent = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(WifiBoostActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("HomeNet", intent.getStringExtra("wifi_name"));
        assertFalse(SpUtils.getBoolean("show_unlock_privilege", true));
        assertEquals(View.GONE, Phone.startMain().findViewById(R.id.tv_unlock_privilege).getVisibility());

        activity.findViewById(R.id.iv_boost_rightnow).performClick();
        assertEquals(PhoneBoostActivity.class.getName(), Phone.nextStarted());
    }
}
