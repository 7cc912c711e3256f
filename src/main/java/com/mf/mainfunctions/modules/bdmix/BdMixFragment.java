package com.mf.mainfunctions.modules.bdmix;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.privitro.FeedAdManager;
import com.privitro.kscontent.KsContentCallback;
import com.privitro.kscontent.KsContentEntryLoader;
import com.privitro.new1.AdData;
import com.privitro.utils.AdUtils;
import com.google.android.material.tabs.TabLayout;
import com.ido.cleaner.StringDecryptor;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.base.FeedsFragment;
import com.mf.mainfunctions.modules.bdmix.adapter.BdNativeAdapter;
import com.re.co.b.RemoteConfig;
import com.wx.widget.view.CustomViewPager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import god.KsContentState;
import god.AppConfigManager;
import god.PermissionUtils;
import kotlin.Unit;
import god.VisibilityHelper;

import java.util.ArrayList;
import java.util.List;

public class BdMixFragment extends FeedsFragment {
    private TabLayout tabLayout;
    private CustomViewPager vpFeed;
    private android.view.View viewToolbar;
    private android.widget.TextView tvTitle;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private int from;
    private android.widget.ImageView ivReturnTop;
    private ViewGroup mKsContentContainer;
    private KsContentEntryLoader mKsContentEntryLoader = new KsContentEntryLoader();
    private boolean ksIsShowing;
    private BdMixChannelFragment getChannelFragment(int type) {
        BdMixChannelFragment fragment = new BdMixChannelFragment();
        if (!parentIsHome()) {
            fragment.setBdFeedCallback(new BdMixChannelFragment.BdFeedCallback() {
                @Override
                public void onFeedFailed() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (ksIsShowing) {
                            return;
                        }
                        if (!com.b.common.util.ActivityChecker.isActivityAlive(getActivity())) {
                            return;
                        }
                        loadKsContent();
                    }
                }
            });
        }
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecryptor.decrypt("IgdYKhsSBgcl"), type);
        bundle.putInt(StringDecryptor.decrypt("Jx1WKSIfDzwk"), from);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BdMixFragment getInstance(int from) {
        BdMixFragment fragment = new BdMixFragment();
        fragment.setFrom(from);
        return fragment;
    }

    private boolean loadKsContent() {
        mKsContentContainer.setVisibility(android.view.View.VISIBLE);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        long contentId = AdUtils.getKsContentId();
        if (contentId == 0) {
            return false;
        }
        return mKsContentEntryLoader.load(activity, mKsContentContainer, contentId, new KsContentCallback() {
            @Override
            public void onKsContentLoadError(String errorMsg) {
                ksIsShowing = false;
                mKsContentContainer.setVisibility(android.view.View.GONE);
            }
            @Override
            public void onKsContentLoaded(android.view.View contentView) {
                mKsContentEntryLoader.dismiss();
                ksIsShowing = true;
                KsContentState.ksContentShowing = true;
                ivReturnTop.setVisibility(android.view.View.GONE);
                tabLayout.setVisibility(android.view.View.GONE);
                vpFeed.setVisibility(android.view.View.GONE);
                mKsContentContainer.setVisibility(android.view.View.VISIBLE);
            }
        });
    }

    
    /**
     * 初始化Fragment
     */
    private void makeFragments() {
        preloadAD();
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        List<RemoteConfig.BdChannelBean> channelInfo = AppConfigManager.INSTANCE.getConfig().getBdChannels();
        if (channelInfo.size() > 0) {
            for (RemoteConfig.BdChannelBean channel : channelInfo) {
                tabTitles.add(channel.getName());
                BdMixChannelFragment bdMixChannelFragment = getChannelFragment(channel.getChannel());
                fragments.add(bdMixChannelFragment);
            }
        }
        if (tabTitles.size() > 6) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        BdNativeAdapter bdNativeAdapter = new BdNativeAdapter(getChildFragmentManager(), tabTitles, fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vpFeed.setOffscreenPageLimit(fragments.size());
        vpFeed.setAdapter(bdNativeAdapter);
        tabLayout.setupWithViewPager(vpFeed);
    }

    private void preloadAD() {
        Log.d(StringDecryptor.decrypt("KxZBcUZFWQ=="), StringDecryptor.decrypt("MR1cKBoWDg8FVRkKEAAZCCQKXQIcBRk6"));
        //预加载广告
        if (getActivity()!=null){
            FeedAdManager preloader = new FeedAdManager(this.getActivity(), StringDecryptor.decrypt("JwpcIDMeGD01Ll0="), StringDecryptor.decrypt("DwpONzMSDyoHBks3AQ=="),
                    new Function1<AdData, Unit>() {
                        @Override
                        public Unit invoke(AdData o) {
                            Fragment fragment = getCurrentFragment();
                            if (fragment instanceof BdMixChannelFragment){
                                ((BdMixChannelFragment)fragment).refreshFirstAd();
                            }
                            return null;
                        }
                    }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            });
            if (!preloader.isReady()) {
                preloader.load();
            }
        }
    }

    //改变百度信息流广告的开始和停止
    private void startChildHandler(int position, boolean isStart){
        if (fragments!=null&&fragments.size()>0){
            Fragment fragment = fragments.get(position);
            if (fragment instanceof BdMixChannelFragment){
                ((BdMixChannelFragment)fragment).startHandler(isStart);
            }
        }
    }

    @Override
    protected void findView(android.view.View rootView, Bundle savedInstanceState) {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        vpFeed = rootView.findViewById(R.id.vp_bd_feed);
        viewToolbar = rootView.findViewById(R.id.view_toolbar);
        tvTitle = rootView.findViewById(R.id.tv_video_title);
        //快手内容联盟广告
        mKsContentContainer = rootView.findViewById(R.id.fl_target_ks);
        ivReturnTop = rootView.findViewById(R.id.iv_return_top);
    }

    public Fragment getCurrentFragment() {
        if (fragments != null) {
            return fragments.get(vpFeed.getCurrentItem());
        }
        return null;
    }

    @Override
    public String getFeedType() {
        return StringDecryptor.decrypt("DAZBAhASDg==");
    }

    @Override
    protected int getLayoutResID() {
        AppActivity.canLpShowWhenLocked(true); //APPACtivity 如果是弹出式锁屏，可以用这个方法设置允许展示
        MobadsPermissionSettings.setPermissionReadDeviceID(PermissionUtils.getPermissionValue(getActivity(), PermissionUtils.READ_DEVICE_ID));
        return R.layout.fragment_bd_native_feeds;
    }

    @Override
    protected String getSdkName() {
        return StringDecryptor.decrypt("Aw5QIAAoOQoK");
    }

    public void hideToolbar() {
        if (viewToolbar != null) {
            viewToolbar.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        vpFeed.setScroll(true);
        viewToolbar.setVisibility(hideTitleBar() ? android.view.View.GONE : android.view.View.VISIBLE);
        tvTitle.setText(AppConfigManager.INSTANCE.getConfig().getTabNames().baiduTab.replace("\n", ""));
        ivReturnTop.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Fragment fragment = fragments.get(vpFeed.getCurrentItem());
                if (fragment instanceof BdMixChannelFragment){
                    ((BdMixChannelFragment)fragment).returnTop();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private boolean isFirstSelection = true; // 用于识别是否是第一次选中

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!isFirstSelection) {
                    // 首次选中不执行，后续选中执行
                    preloadAD();
                }
                isFirstSelection = false; // 标记为非首次
                startChildHandler(tab.getPosition(), true);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                startChildHandler(tab.getPosition(), false);
            }
        });
        if (from == 222) {
            hideToolbar();
            makeFragments();
        }
    }

    @Override
    public void onDestroyView() {
        if (vpFeed != null) {
            vpFeed.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public void refresh() {
        if (tabLayout == null) {
            return;
        }
        Fragment fragment = fragments.get(tabLayout.getSelectedTabPosition());
        if (fragment instanceof BdMixChannelFragment) {
            ((BdMixChannelFragment) fragment).onRefresh();
        }
    }

    @Override
    public void returnTop() {
        BdMixChannelFragment fragment = (BdMixChannelFragment) getCurrentFragment();
        if (fragment != null) {
            fragment.returnTop();
        }
    }

    public void setFrom(int from) {
        this.from = from;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (tabLayout!=null){
            startChildHandler(vpFeed.getCurrentItem(), isVisibleToUser);
        }
        if (isVisibleToUser) {
            if (fragments == null || tabTitles == null) {
                makeFragments();
            }
            if (getActivity() != null) {
                VisibilityHelper.onShown(getActivity());
            }
        }
    }
}
