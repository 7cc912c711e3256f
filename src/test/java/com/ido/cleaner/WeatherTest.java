package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.mf.mainfunctions.modules.at.DdrActivity;
import com.mf.mainfunctions.modules.at.ZbcActivity;
import com.mf.mainfunctions.modules.ra.BCActivity;
import com.mf.mainfunctions.modules.ra.WAActivity;
import com.mf.mainfunctions.modules.weather.fragment.KSWeatherFragment;
import com.privitro.utils.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    @Before
    public void setUp() throws Exception {
        Phone.reset();
    }

    private static AppCompatActivity start(Class<? extends AppCompatActivity> screen) {
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        Phone.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_weather) instanceof KSWeatherFragment);
        return activity;
    }

    @Test
    public void eachRouteOpensTheWeatherPageWithoutAdsWhileAdsAreClosed() {
        for (Class<? extends AppCompatActivity> screen : java.util.Arrays.asList(
                WAActivity.class, BCActivity.class, DdrActivity.class, ZbcActivity.class)) {
            AppCompatActivity activity = start(screen);
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_banner_weather)).getChildCount());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.kscontent_container)).getChildCount());
        }
    }

    @Test
    public void withAdsTheBannerAndKsContentShowAndTheBannerCloses() {
        // Open and filled makes isAdFilled() true and getKsContentId() return KS_CONTENT_ID,
        // 90009.
        AdUtils.setAdState(true, true);
        AppCompatActivity activity = start(WAActivity.class);
        ViewGroup banner = activity.findViewById(R.id.ad_banner_weather);
        assertNotNull(Phone.findText(banner, "Ad " + StringDecryptor.decrypt("Aw5XKhAFLDsvDA==") + " ×"));
        assertNotNull(Phone.findText(activity.findViewById(R.id.kscontent_container), "KS content " + AdUtils.KS_CONTENT_ID));

        // The first child is that ad TextView, whose click listener reports the ad's closing; the
        // page must answer by hiding the banner.
        banner.getChildAt(0).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
