/*
 * Stand-in for the ad SDK (com.privitro), which is not part of this code. No ad network is here:
 * a load fails unless a test's own call filled the stand-in (AdUtils.setAdState); a filled ad is a
 * plain view naming its position, and a tap on it closes it.
 */
package com.privitro.new1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privitro.utils.AdUtils;

public class NativeAdLoader implements AdData {
    public static final class Scene {
        final NativeAdListener listener;

        Scene(NativeAdListener listener) {
            this.listener = listener;
        }

        public static final class Builder {
            private final NativeAdListener listener;

            public Builder(NativeAdListener listener, NativeAdConfig config) {
                this.listener = listener;
            }

            public Scene build() {
                return new Scene(listener);
            }
        }
    }

    private final String adPositionTag;
    private Scene scene;

    NativeAdLoader(String adPositionTag) {
        this.adPositionTag = adPositionTag;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    /** Loads an ad for the scene; the listener hears of it on the main thread. */
    public void load(Activity activity) {
        final NativeAdListener listener = scene.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdUtils.isAdFilled()) {
                listener.onAdPrepared();
            } else {
                listener.onAdFailed();
            }
        });
    }

    public boolean showAd(Activity activity, ViewGroup container) {
        if (!AdUtils.isAdFilled() || activity == null || container == null) {
            return false;
        }
        container.removeAllViews();
        container.addView(adView(activity, adPositionTag, v -> scene.listener.onAdClosed()));
        container.setVisibility(View.VISIBLE);
        scene.listener.onAdImpressed();
        return true;
    }

    static View adView(Context context, String adPositionTag, View.OnClickListener onClose) {
        TextView view = new TextView(context);
        view.setText("Ad " + adPositionTag + " ×");
        view.setOnClickListener(onClose);
        return view;
    }
}
