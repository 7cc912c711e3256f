/*
 * Stand-in for the ad SDK's reward video (com.privitro), which is not part of this code. No video
 * is here: unless a test's own call filled the stand-in (AdUtils.setAdState) a load fails and the ad
 * closes; a filled video counts as watched to its end when shown, then closes.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.privitro.utils.AdUtils;

public class RewardAdLoader {
    public static final class Scene {
        final RewardAdListener listener;

        Scene(RewardAdListener listener) {
            this.listener = listener;
        }

        public static final class Builder {
            private final RewardAdListener listener;

            public Builder(RewardAdListener listener, RewardAdConfig config) {
                this.listener = listener;
            }

            public Scene build() {
                return new Scene(listener);
            }
        }
    }

    private Scene scene;

    public RewardAdLoader(String adPositionTag) {
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public void load(Activity activity) {
        final RewardAdListener listener = scene.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdUtils.isAdFilled()) {
                listener.onAdPrepared();
            } else {
                listener.onAdFailed();
                listener.onAdClosed();
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        RewardAdListener listener = scene.listener;
        listener.onAdImpressed();
        listener.onAdRewarded();
        listener.onAdClosed();
    }
}
