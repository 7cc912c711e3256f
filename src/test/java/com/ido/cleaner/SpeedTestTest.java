package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.b.common.util.TimeUtils;
import com.privitro.utils.AdUtils;
import com.wl.wifilib.module.speedtest.SpeedTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import god.SpUtils;
import god.WifiItem;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    @Before
    public void setUp() throws Exception {
        Phone.reset();
        Phone.grantLocation();
        Phone.connect("HomeNet");
    }

    private static void assertSpeedTestOpens() {
        Intent intent = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("HomeNet", ((WifiItem) intent.getSerializableExtra("WF_WIFI_INFO")).getSsid());
    }

    private static Dialog tapSpeedRow(MainActivity activity) {
        activity.findViewById(R.id.rl_net_speed).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void withAdsClosedTheSpeedRowOpensTheSpeedTest() {
        MainActivity activity = Phone.startMain();
        assertEquals("网络质量", ((TextView) activity.findViewById(R.id.tv_speed_test)).getText().toString());
        assertNull(tapSpeedRow(activity));
        assertSpeedTestOpens();
    }

    @Test
    public void aWatchedRewardVideoUnlocksTheSpeedTestForTheDay() {
        AdUtils.setAdState(true, true);
        MainActivity activity = Phone.startMain();
        assertEquals("看视频解锁测速", ((TextView) activity.findViewById(R.id.tv_speed_test)).getText().toString());
        Dialog dialog = tapSpeedRow(activity);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(Phone.nextStarted());

        dialog = tapSpeedRow(activity);
        assertEquals("看视频", ((TextView) dialog.findViewById(R.id.btn_confirm)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        Phone.idle();
        assertSpeedTestOpens();
        assertEquals(TimeUtils.formatDate(System.currentTimeMillis()), SpUtils.getString("wifi_last_reward_show_date"));

        assertNull(tapSpeedRow(activity));
        assertSpeedTestOpens();
    }

    @Test
    public void aFailingVideoShowsItsToastAndTwoFailuresShutTheGate() {
        AdUtils.setAdState(true, false);
        MainActivity activity = Phone.startMain();
        for (int i = 0; i < 2; i++) {
            tapSpeedRow(activity).findViewById(R.id.btn_confirm).performClick();
            Phone.idle();
            assertEquals("视频加载失败，请确保网络畅通后重试", ShadowToast.getTextOfLatestToast());
            assertNull(Phone.nextStarted());
        }
        assertNull(tapSpeedRow(activity));
        assertSpeedTestOpens();
        assertTrue(AdUtils.isAdOpen());
    }
}
