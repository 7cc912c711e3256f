/*
 * Stand-in for the ad SDK (com.privitro): what a native ad request asks for.
 */
package com.privitro.new1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;

import java.util.List;

public interface NativeAdConfig {
    @NonNull
    String getAdPositionTag();

    @Nullable
    String getChanceKey();

    @Nullable
    String getChanceValue();

    @Nullable
    List<ItemBean> getAdRequestStrategy();

    int getAdRequestAcceptedAdWidthInDp();

    int getAdRequestAcceptedAdHeightInDp();
}
