/*
 * Stand-in for the ad SDK (com.privitro), which is not part of this code: preloads the ad of a feed
 * position into its AdSlot. Unless a test's own call filled the stand-in (AdUtils.setAdState), the
 * load fails.
 */
package com.privitro;

import android.app.Activity;

import com.privitro.new1.AdLoaderFactory;
import com.privitro.new1.AdSlot;
import com.privitro.new1.ExpressFeedAd;
import com.privitro.new1.NativeAdListener;
import com.privitro.new1.NativeAdLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FeedAdManager {
    private final Activity activity;
    private final String slotName;
    private final Function1<? super NativeAdLoader, Unit> onLoaded;
    private final Function0<Unit> onFailed;

    public FeedAdManager(Activity activity, String chanceValue, String slotName,
                         Function1<? super NativeAdLoader, Unit> onLoaded, Function0<Unit> onFailed) {
        this.activity = activity;
        this.slotName = slotName;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    public boolean isReady() {
        return AdSlot.get(slotName).getLoadedAd() != null;
    }

    public void load() {
        final NativeAdLoader loader = AdLoaderFactory.createNativeLoader(slotName);
        loader.setScene(new NativeAdLoader.Scene.Builder(new NativeAdListener() {
            @Override
            public void onAdPrepared() {
                AdSlot.get(slotName).setLoadedAd(new ExpressFeedAd(slotName));
                onLoaded.invoke(loader);
            }

            @Override
            public void onAdImpressed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailed() {
                onFailed.invoke();
            }
        }, null).build());
        loader.load(activity);
    }
}
