/*
 * Stand-in for the ad SDK (com.privitro), which is not part of this code. No ad network is here:
 * ads are closed and nothing is filled, unless a test's own call to setAdState says otherwise.
 */
package com.privitro.utils;

import android.util.Log;

import com.privitro.common.bean.ItemBean;

import java.util.Collections;
import java.util.List;

public final class AdUtils {
    /** The KS content the stand-in serves while ads are open. */
    public static final long KS_CONTENT_ID = 90009L;

    private static boolean adOpen;
    private static boolean adFilled;

    private AdUtils() {
    }

    /** For tests only: opens or closes the ads, and whether the stand-in fills them. */
    public static void setAdState(boolean open, boolean filled) {
        adOpen = open;
        adFilled = filled;
    }

    public static boolean isAdOpen() {
        return adOpen;
    }

    /** Whether a request of the ad stand-in gets an ad. */
    public static boolean isAdFilled() {
        return adOpen && adFilled;
    }

    public static List<ItemBean> getAdRequestStrategy(String adPositionTag) {
        return Collections.emptyList();
    }

    public static long getKsContentId() {
        return adOpen ? KS_CONTENT_ID : 0;
    }

    public static void reportAd(String sdkName, String adPositionTag, String unitId, boolean bidding, long ecpm,
                                int errorCode, String deviceId, String adType, String source, int count) {
        Log.i("AdUtils", "report " + sdkName + " " + adPositionTag + " " + adType + " " + source + " " + deviceId);
    }
}
