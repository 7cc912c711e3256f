/*
 * Stand-in for the ad SDK (com.privitro): a feed ad that draws itself, here a plain view naming
 * its position; a tap on it dismisses it.
 */
package com.privitro.new1;

import android.app.Activity;
import android.view.ViewGroup;

public class ExpressFeedAd extends FeedAd {
    private final String adPositionTag;
    private ExpressAdListener<ExpressFeedAd> listener;

    public ExpressFeedAd(String adPositionTag) {
        this.adPositionTag = adPositionTag;
    }

    public void setAdListener(ExpressAdListener<ExpressFeedAd> listener) {
        this.listener = listener;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        container.addView(NativeAdLoader.adView(activity, adPositionTag, v -> {
            if (listener != null) {
                listener.onAdDismissed(this);
            }
        }));
        if (listener != null) {
            listener.onAdExposed(this);
        }
    }
}
