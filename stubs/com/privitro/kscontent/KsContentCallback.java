/*
 * Stand-in for the ad SDK (com.privitro): what the KS content loader reports.
 */
package com.privitro.kscontent;

import android.view.View;

public interface KsContentCallback {
    void onKsContentLoaded(View contentView);

    void onKsContentLoadError(String errorMsg);
}
