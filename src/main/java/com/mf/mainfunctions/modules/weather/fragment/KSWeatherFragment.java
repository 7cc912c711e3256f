package com.mf.mainfunctions.modules.weather.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.kscontent.KsContentCallback;
import com.privitro.kscontent.KsContentEntryLoader;
import com.privitro.new1.NativeAdConfig;
import com.privitro.new1.NativeAdListener;
import com.privitro.new1.NativeAdLoader;
import com.privitro.new1.AdLoaderFactory;
import com.privitro.utils.AdUtils;
import com.privitro.utils.DimenUtils;
import com.ido.cleaner.StringDecryptor;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.base.BaseModuleFutureFragment;

import java.util.List;

public class KSWeatherFragment extends BaseModuleFutureFragment {
    private final KsContentEntryLoader mKsContentEntryLoader = new KsContentEntryLoader();

    private ViewGroup mBannerAdContainer;
    private ViewGroup mKsContentContainer;

    private NativeAdLoader mNativeAdLoader;

    private NativeAdLoader.Scene mNativeAdScene;

    private boolean loadKsContent() {
        if (getActivity() == null) {
            return false;
        }

        long ksContentId = AdUtils.getKsContentId();
        if (ksContentId == 0) {
            return false;
        }

        return mKsContentEntryLoader.load(getActivity(), mKsContentContainer, ksContentId,
                new KsContentCallback() {
                    @Override
                    public void onKsContentLoaded(View view) {
                        mKsContentEntryLoader.reload();
                    }

                    @Override
                    public void onKsContentLoadError(String error) {

                    }
                }
        );
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_ks_weather;
    }

    @Override
    protected void findView(View view, Bundle savedInstanceState) {
        mBannerAdContainer = view.findViewById(R.id.ad_banner_weather);

        updateBannerAd();

        mKsContentContainer = view.findViewById(R.id.kscontent_container);

        loadKsContent();
    }

    private void updateBannerAd() {
        if (mNativeAdLoader == null) {
            mNativeAdLoader = AdLoaderFactory.createNativeLoader(StringDecryptor.decrypt("Aw5XKhAFLDsvDA=="));
            mNativeAdScene = new NativeAdLoader.Scene.Builder(new NativeAdListener() {
                @Override
                public void onAdImpressed() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {
                    if (mBannerAdContainer != null) {
                        mBannerAdContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdPrepared() {
                    if (!mNativeAdLoader.showAd(getActivity(), mBannerAdContainer)) {
                        if (mBannerAdContainer != null) {
                            mBannerAdContainer.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAdFailed() {

                }
            }, new NativeAdConfig() {
                @Override
                @NonNull
                public String getAdPositionTag() {
                    return StringDecryptor.decrypt("Aw5XKhAFLDsvDA==");
                }

                @Override
                @Nullable
                public String getChanceKey() {
                    return StringDecryptor.decrypt("AgdYKhYS");
                }

                @Override
                @Nullable
                public String getChanceValue() {
                    return StringDecryptor.decrypt("FgpYMB0SGA==");
                }

                @Override
                @Nullable
                public List<ItemBean> getAdRequestStrategy() {
                    return AdUtils.getAdRequestStrategy(getAdPositionTag());
                }

                @Override
                public int getAdRequestAcceptedAdWidthInDp() {
                    return DimenUtils.getAdWidthDp(30);
                }

                @Override
                public int getAdRequestAcceptedAdHeightInDp() {
                    return 64;
                }
            }).build();
        }

        mNativeAdLoader.setScene(mNativeAdScene);
        mNativeAdLoader.load(getActivity());
    }
}
