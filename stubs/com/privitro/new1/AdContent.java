/*
 * Stand-in for the ad SDK (com.privitro): a loaded ad that can be shown.
 */
package com.privitro.new1;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdContent {
    void show(Activity activity, ViewGroup container);
}
