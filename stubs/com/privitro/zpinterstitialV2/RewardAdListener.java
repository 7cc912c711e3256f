/*
 * Stand-in for the ad SDK (com.privitro): what a reward video loader reports.
 */
package com.privitro.zpinterstitialV2;

public interface RewardAdListener {
    void onAdPrepared();

    void onAdImpressed();

    void onAdRewarded();

    void onAdVideoSkipped();

    void onAdFailed();

    void onAdClosed();

    void onAdClicked();
}
