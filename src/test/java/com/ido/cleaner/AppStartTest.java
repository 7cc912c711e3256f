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
    @Before
    public void setUp() throws Exception {
        Phone.reset();
    }

    @Test
    public void decryptsTheCodesStrings() {
        assertEquals("context", StringDecryptor.decrypt("IgBXMBAPHg=="));
        assertEquals("<set-?>", StringDecryptor.decrypt("fRxcMFhIVA=="));
        assertEquals("手机型号：", StringDecryptor.decrypt("p+ayounNj9DKirbzmsvw"));
    }

    @Test
    public void launcherShowsTheWifiAndNewsPagesAndOpensTheTiles() {
        MainActivity activity = Phone.startMain();
        assertSame(activity.getApplication(), AppProxy.getContext());
        View root = activity.getWindow().getDecorView();
        assertNotNull(Phone.findText(root, "手机型号：" + Build.MODEL));
        assertNotNull(Phone.findText(root, "一键清理"));
        TabLayout tabs = activity.findViewById(R.id.tab_main);
        assertEquals("Wi-Fi", tabs.getTabAt(0).getText().toString());
        assertEquals("资讯", tabs.getTabAt(1).getText().toString());

        activity.findViewById(R.id.fl_module_left).performClick();
        assertEquals(JunkCleanActivity.class.getName(), Phone.nextStarted());
        assertNotNull(Phone.findText(activity.findViewById(R.id.fl_module_middle), "强力加速"));
        activity.findViewById(R.id.fl_module_middle).performClick();
        assertEquals(PhoneBoostActivity.class.getName(), Phone.nextStarted());
        activity.findViewById(R.id.fl_module_right).performClick();
        assertEquals(CpuCoolerActivity.class.getName(), Phone.nextStarted());
    }

    @Test
    public void middleTileCleansWeChatWhenItIsInstalled() {
        Phone.install("com.tencent.mm");
        MainActivity activity = Phone.startMain();
        assertNotNull(Phone.findText(activity.findViewById(R.id.fl_module_middle), "微信专清"));
        activity.findViewById(R.id.fl_module_middle).performClick();
        assertEquals(WxJunkCleanActivity.class.getName(), Phone.nextStarted());
    }
}
