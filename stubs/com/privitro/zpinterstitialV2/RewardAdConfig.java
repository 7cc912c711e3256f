/*
 * Stand-in for the ad SDK (com.privitro): what a reward video request asks for.
 */
package com.privitro.zpinterstitialV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;

import java.util.List;

public interface RewardAdConfig {
    @NonNull
    String getAdPositionTag();

    @Nullable
    List<ItemBean> getAdRequestStrategy();

    @Nullable
    String getChanceKey();

    @Nullable
    String getChanceValue();
}
