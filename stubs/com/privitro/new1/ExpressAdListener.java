/*
 * Stand-in for the ad SDK (com.privitro): what an express ad reports.
 */
package com.privitro.new1;

import androidx.annotation.NonNull;

public interface ExpressAdListener<T> {
    void onAdLoaded(@NonNull T ad);

    void onAdFailed(@NonNull T ad);

    void onAdExposed(@NonNull T ad);

    void onAdClicked(@NonNull T ad);

    void onAdDismissed(@NonNull T ad);
}
