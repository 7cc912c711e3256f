/*
 * Stand-in for the Baidu content SDK, which is not part of this code: one item of a content
 * channel, an article or an ad.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    void onImpression(View view);

    void handleClick(View view);
}
