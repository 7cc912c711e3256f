/*
 * Stand-in for the ad SDK (com.privitro), which is not part of this code: makes the ad loaders.
 */
package com.privitro.new1;

import com.privitro.zpinterstitialV2.RewardAdLoader;

public final class AdLoaderFactory {
    private AdLoaderFactory() {
    }

    public static NativeAdLoader createNativeLoader(String adPositionTag) {
        return new NativeAdLoader(adPositionTag);
    }

    public static RewardAdLoader createRewardLoader(String adPositionTag) {
        return new RewardAdLoader(adPositionTag);
    }
}
