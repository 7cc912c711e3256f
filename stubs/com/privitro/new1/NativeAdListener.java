/*
 * Stand-in for the ad SDK (com.privitro): what a native ad loader reports.
 */
package com.privitro.new1;

public interface NativeAdListener {
    void onAdPrepared();

    void onAdImpressed();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed();
}
