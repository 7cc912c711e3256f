package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.wl.wifilib.module.speedtest.SpeedTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import god.WifiItem;

/**
 * With the ads open, the reward gate stops where it reads the last reward's date: with the strings
 * hidden, that key is the remind time's too, which holds a number. The way with the ads closed works.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    @Before
    public void setUp() throws Exception {
        Phone.reset();
        Phone.grantLocation();
        Phone.connect("HomeNet");
    }

    @Test
    public void withAdsClosedTheSpeedRowOpensTheSpeedTest() {
        MainActivity activity = Phone.startMain();
        assertEquals(StringDecryptor.decrypt("ptKoo87rgvrphr7L"), ((TextView) activity.findViewById(R.id.tv_speed_test)).getText().toString());
        activity.findViewById(R.id.rl_net_speed).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        Intent intent = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("HomeNet", ((WifiItem) intent.getSerializableExtra(Phone.WIFI_INFO)).getSsid());
    }
}
