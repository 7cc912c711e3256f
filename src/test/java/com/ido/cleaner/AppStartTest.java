/*
 * Robolectric tests of the launch path. The home screen comes up, the application context reaches
 * AppProxy, the two tabs carry their titles, and each of the three module tiles opens its screen.
 * Phone is reset before each test so installs and recorded starts from one test don't carry into
 * the next. The second test installs the WECHAT package before starting, so both the middle tile's
 * icon and its click target take the other branch of the installed check.
 */
package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Build;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** The package whose presence turns the middle tile into its clean, as the code names it. */
    private static final String WECHAT = StringDecryptor.decrypt("IgBUagESBC0kAU1qGBo=");

    @Before
    public void setUp() throws Exception {
        Phone.reset();
    }

    @Test
    public void launcherShowsTheWifiAndNewsPagesAndOpensTheTiles() {
        MainActivity activity = Phone.startMain();
        // assertSame requires AppProxy to hold the Application object itself, which setContext
        // stores through getApplicationContext.
        assertSame(activity.getApplication(), AppProxy.getContext());
        View root = activity.getWindow().getDecorView();
        // the code's own strings are hidden: they show as the placeholder
        assertNotNull(Phone.findText(root, StringDecryptor.decrypt("p+ayounNj9DKirbzmsvw") + Build.MODEL));
        TabLayout tabs = activity.findViewById(R.id.tab_main);
        assertEquals("Wi-Fi", tabs.getTabAt(0).getText().toString());
        assertEquals("News", tabs.getTabAt(1).getText().toString());

        // Phone.nextStarted is read right after each click, so each assertion matches the start
        // made by that click.
        activity.findViewById(R.id.fl_module_left).performClick();
        assertEquals(JunkCleanActivity.class.getName(), Phone.nextStarted());
        // Without the WECHAT package, the middle tile shows the boost icon and opens
        // PhoneBoostActivity. The right tile then opens CpuCoolerActivity, the apkClean false
        // branch.
        assertEquals(R.mipmap.icon_phone_boost, Phone.icon(activity.findViewById(R.id.fl_module_middle)));
        activity.findViewById(R.id.fl_module_middle).performClick();
        assertEquals(PhoneBoostActivity.class.getName(), Phone.nextStarted());
        activity.findViewById(R.id.fl_module_right).performClick();
        assertEquals(CpuCoolerActivity.class.getName(), Phone.nextStarted());
    }

    @Test
    public void middleTileCleansWeChatWhenItIsInstalled() {
        // Installed before startMain, so the tile's icon and its click both see the package.
        Phone.install(WECHAT);
        MainActivity activity = Phone.startMain();
        assertEquals(R.mipmap.icon_wechat_clean, Phone.icon(activity.findViewById(R.id.fl_module_middle)));
        activity.findViewById(R.id.fl_module_middle).performClick();
        assertEquals(WxJunkCleanActivity.class.getName(), Phone.nextStarted());
    }
}
