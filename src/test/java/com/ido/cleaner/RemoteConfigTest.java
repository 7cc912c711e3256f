package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.privitro.common.config.AdAnalyticControlConfig;
import com.privitro.common.config.AdCommonCloudConfig;
import com.privitro.common.config.AdUnit;
import com.re.co.b.RemoteConfig;
import com.re.co.b.RulesConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import god.AppConfigManager;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Gson gson = new Gson();

    @Test
    public void theShippedConfigGivesTheChannelsTabNameAndSpeedTestFlag() {
        RemoteConfig config = AppConfigManager.INSTANCE.getConfig();
        assertEquals(4, config.getBdChannels().size());
        assertEquals("Top", config.getBdChannels().get(0).getName());
        assertEquals(1022, config.getBdChannels().get(0).getChannel());
        assertEquals("News", config.getTabNames().baiduTab);
        assertTrue(config.getCommon().speedTestVideo);
        assertEquals(72, config.getRules().getNatureProtectTime());
    }

    @Test
    public void rulesAreReadByTheirJsonNamesAndKeepTheirDefault() {
        RulesConfig rules = gson.fromJson("{\"AutoAgreeTime\":12,\"NatureProtectTime\":48}", RulesConfig.class);
        assertEquals(12, rules.getAutoAgreeTime());
        assertEquals(48, rules.getNatureProtectTime());
        assertEquals(24, gson.fromJson("{\"NatureProtectTime\":5}", RulesConfig.class).getAutoAgreeTime());
    }

    @Test
    public void adConfigsAreReadByTheirJsonNames() {
        AdAnalyticControlConfig control = gson.fromJson("{\"enable\":true,\"unitList\":{\"feed\":{\"enable\":true,"
                + "\"samplePercent\":30,\"eventWhiteList\":[\"show\"],\"propertyBlackList\":[\"imei\"]}}}", AdAnalyticControlConfig.class);
        assertTrue(control.getEnable());
        AdUnit unit = control.getUnitList().get("feed");
        assertEquals(30, unit.getSamplePercent());
        assertTrue(unit.getEventWhiteList().contains("show"));
        assertTrue(unit.getPropertyBlackList().contains("imei"));
        AdCommonCloudConfig common = gson.fromJson("{\"personalRecommend\":{\"samplePercent\":50,\"enableUserFunction\":true}}", AdCommonCloudConfig.class);
        assertEquals(50, common.getPersonalRecommend().getSamplePercent());
        assertTrue(common.getPersonalRecommend().getEnableUserFunction());
    }
}
