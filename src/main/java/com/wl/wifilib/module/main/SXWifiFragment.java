package com.wl.wifilib.module.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.b.common.util.TimeUtils;
import com.b.common.util.SizeUtils;
import com.b.common.util.AppUtils;
import com.privitro.common.bean.ItemBean;
import com.privitro.new1.NativeAdLoader;
import com.privitro.new1.NativeAdListener;
import com.privitro.new1.NativeAdConfig;
import com.privitro.new1.AdLoaderFactory;
import com.privitro.utils.AdUtils;
import com.privitro.utils.DimenUtils;
import com.privitro.zpinterstitialV2.RewardAdListener;
import com.privitro.zpinterstitialV2.RewardAdLoader;
import com.privitro.zpinterstitialV2.RewardAdConfig;
import com.ido.cleaner.StringDecryptor;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.mf.mainfunctions.modules.antivirus.AntiVirusActivity;
import com.mf.mainfunctions.modules.apkmanager.ApkManagerActivity;
import com.mf.mainfunctions.modules.battery.BatterySaverActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;
import com.v.junk.JunkScanner;
import com.wl.wifilib.R;
import com.wl.wifilib.base.BaseWifiFragment;
import com.wl.wifilib.module.boost.WifiBoostActivity;
import com.wl.wifilib.module.main.adapter.MainModuleAdapter;
import com.wl.wifilib.module.main.adapter.WifiAdapter;
import com.wl.wifilib.module.speedtest.SpeedTestActivity;
import com.wl.wifilib.module.wifidetail.WifiDetailActivity;
import com.wl.wifilib.scansubnet.ScanSubnetActivity;
import com.wl.wifilib.view.WifiSignalView;

import god.ApkInfoCache;
import god.WifiResource;
import god.ApkInfo;
import god.CommonDialog;
import god.LocationUtils;
import god.WifiHelper;
import god.ApkScanner;
import god.ActivityStarter;
import god.ToastUtils;
import god.AppConfigManager;
import god.EventReporter;
import god.WifiItem;
import god.SpUtils;
import god.Resource;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SXWifiFragment extends BaseWifiFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = StringDecryptor.decrypt("FgZfLTMFCyksClcwORgN");
    private static final String LAST_REWARD_SHOW_DATE = StringDecryptor.decrypt("NgZfLSobCz01MEshAhYYKh4cUSsCKA4vNQo=");
    private static final double REMIND_MODULE_PERIOD_TIMES = 24 * 60 * 60 * 1000D;  //功能提示弹出间隔，毫秒

    private final Handler handler = new Handler();
    private SwipeRefreshLayout refreshLayout;

    private View flLeft;
    private View flMiddle;
    private View flRight;

    private TextView tvWifiName;
    private TextView tvPhoneName;
    private TextView tvWifiState;
    private TextView tvUnlockPrivilege;

    private View rlTop;
    private RecyclerView rvWifi;
    private RelativeLayout rlBoostWrapper;
    private RelativeLayout rlScanSubnet;
    private WifiSignalView wifiSignalView;

    private RecyclerView rvModule;
    private LinearLayout llNoWifi;
    private TextView noWifiMain;
    private TextView noWifiSub;
    private Button btnOpenWifi;
    private RelativeLayout rlNetSpeed;
    private TextView tvQuality;
    private ImageView ivBoostRightnow;
    private FrameLayout mBannerAdContainer;
    private CardView mBannerAdCard;
    private LinearLayout llFuncWrapper;
    private TextView tvSpeedDesc;
    private CommonDialog dialog;

    private WifiViewModel viewModel;
    private WifiAdapter wifiAdapter;
    private MainModuleAdapter moduleAdapter;
    private ModuleClickListener onModuleClickListener;

    private String wifiName;
    private long size = 0;
    private int remindModulePosition = 0;

    private boolean showApkClean;
    //Ad

    private RewardAdLoader mZpRewardLoader;
    private RewardAdLoader.Scene mZpAdScene;
    private NativeAdLoader mNativeAdLoader;
    private NativeAdLoader.Scene mNativeAdScene;

    private final JunkScanner.ScanCallback apkScanCallback = new JunkScanner.ScanCallback() {

        @Override
        public void onProgress(int progress, String path, int progress_pkg, int max_pkg, long size) {
            SXWifiFragment.this.size += size;

        }

        @Override
        public void onCancelled() {
            SXWifiFragment.this.apkScanning = false;
        }


        @Override
        public void onScanFinished(List<ApkInfo> infoList) {
            SXWifiFragment.this.apkScanning = false;
            SXWifiFragment.this.lastScanApkTime = System.currentTimeMillis();
            ApkInfoCache.getInstance().setApkList(infoList);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showApkModule(size);
                }
            });


        }

        @Override
        public void onSizeUpdated(long size) {
        }

    };

    private void handleResource(WifiResource resource) {

        List<WifiItem> data = resource.data;
        this.wifiAdapter.setData(data);
        if (resource.status == Resource.Status.ERROR) {
            llNoWifi.setVisibility(View.VISIBLE);
            btnOpenWifi.setVisibility(View.VISIBLE);
            if (resource.getCode() == 11) {
                noWifiMain.setText(R.string.wf_no_permission);
                noWifiSub.setText(R.string.wf_please_permission);
                btnOpenWifi.setVisibility(View.VISIBLE);
                btnOpenWifi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.updateWifi();
                    }
                });

            } else if (resource.getCode() == 12) {//wifi is closed
                noWifiMain.setText(R.string.wf_wifi_is_closed);
                noWifiSub.setText(R.string.wf_need_open_wifi_to_search_wifi);
                btnOpenWifi.setVisibility(View.VISIBLE);
                btnOpenWifi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WifiHelper.getInstance(getActivity()).openWifi();
                    }
                });
            }
        } else {
            if (data != null && data.size() > 0) {
                llNoWifi.setVisibility(View.GONE);

            } else {//未搜索到

                llNoWifi.setVisibility(View.VISIBLE);
                noWifiMain.setText(R.string.wf_search_no_wifi);
                noWifiSub.setText(R.string.wf_no_wifi_here);
                btnOpenWifi.setVisibility(View.GONE);
            }

        }

    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        apkScanner = new ApkScanner(getActivity());
        apkScanner.setCallback(apkScanCallback);
        tvPhoneName.setText(StringDecryptor.decrypt("p+ayounNj9DKirbzmsvw") + Build.MODEL);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(WifiViewModel.class);
        viewModel.init(this);
        viewModel.getWifiResource().observe(getViewLifecycleOwner(), new Observer<WifiResource>() {
            @Override
            public void onChanged(WifiResource resource) {
                refreshLayout.setRefreshing(resource.status == Resource.Status.LOADING);
                handleResource(resource);
                if (resource.status == Resource.Status.SUCCESS) {
                    if (resource.getConnectedWifi() != null) {//连接到wifi
                        if (WifiHelper.getInstance(getActivity()).isWifiEnabled()) {//检测一遍wifi的连接状态。
                            wifiName = resource.getConnectedWifi().getSsid();
                            tvWifiName.setText(resource.getConnectedWifi().getSsid());
                            tvWifiState.setText(StringDecryptor.decrypt("qdCnovvSjMbRirPbmsvmq+/m3MHdk9XTp+WdoM3a"));
                            tvWifiState.setTextColor(Color.parseColor(StringDecryptor.decrypt("Yl96fTA2KQ==")));
                            tvQuality.setText(resource.getConnectedWifi().getQuality());
                            wifiSignalView.setWifiColor(ContextCompat.getColor(AppProxy.getContext(), R.color.main_wifi_color));
                            rlBoostWrapper.setVisibility(View.VISIBLE);
                            rlScanSubnet.setVisibility(View.VISIBLE);
                            llFuncWrapper.setVisibility(View.VISIBLE);
                            rlNetSpeed.setVisibility(View.VISIBLE);
                            rlTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), WifiDetailActivity.class);
                                    intent.putExtra(StringDecryptor.decrypt("FilmEzwxIxEIIX8L"), resource.getConnectedWifi());
                                    startActivity(intent);
                                }
                            });
                            rlNetSpeed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (rewardOpen()) {
                                        showRewardDialog(resource);

                                    } else {
                                        Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                                        intent.putExtra(StringDecryptor.decrypt("FilmEzwxIxEIIX8L"), resource.getConnectedWifi());
                                        startActivity(intent);
                                    }
                                }
                            });
                            WifiHelper.getInstance(getActivity()).checkConnection(enabled -> {
                                if (!enabled) {
                                    tvWifiState.setText(StringDecryptor.decrypt("ptKoo87rjvbMirbrkuPC"));
                                    rlBoostWrapper.setVisibility(View.GONE);
                                    rlScanSubnet.setVisibility(View.GONE);
                                    llFuncWrapper.setVisibility(View.GONE);
                                    rlNetSpeed.setVisibility(View.GONE);
                                }
                            });
                        } else {//实际wifi为关才进这里
                            wifiIsClosed();
                        }
                    } else {//未连接到wifi
                        wifiSignalView.setWifiColor(Color.GRAY);
                        tvWifiName.setText(StringDecryptor.decrypt("qcCOrfX+jMXoi4HEkc/AGShCfy2dyPGm4OPR++uR5Os="));
                        tvWifiState.setText(StringDecryptor.decrypt("FgYUAhyR9uSp0Kei+9I="));
                        tvWifiState.setTextColor(Color.parseColor(StringDecryptor.decrypt("YlZbfRdOCA==")));
                        rlBoostWrapper.setVisibility(View.GONE);
                        rlScanSubnet.setVisibility(View.GONE);
                        llFuncWrapper.setVisibility(View.GONE);
                        rlNetSpeed.setVisibility(View.GONE);
                        if (!WifiHelper.getInstance(getActivity()).isWifiEnabled()) {//实际wifi为关才进这里
                            wifiIsClosed();
                        }
                    }
                } else if (resource.status == Resource.Status.LOADING) {
                    tvWifiName.setText(StringDecryptor.decrypt("qdCnovvSjvbs"));
                    tvWifiState.setText(StringDecryptor.decrypt("qdCnovvSjvbs"));
                    rlTop.setOnClickListener(null);
                    wifiSignalView.setWifiColor(Color.GRAY);
                } else {//无权限或者wifi未开启
                    wifiIsClosed();
                }
            }
        });
    }

    private void initView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        flLeft = view.findViewById(R.id.fl_module_left);
        flMiddle = view.findViewById(R.id.fl_module_middle);
        flRight = view.findViewById(R.id.fl_module_right);
        rvWifi = (RecyclerView) view.findViewById(R.id.rv_wifi_list);
        rvModule = (RecyclerView) view.findViewById(R.id.rlv_main_modules);
        tvWifiName = (TextView) view.findViewById(R.id.tv_wifi_name);
        tvPhoneName = (TextView) view.findViewById(R.id.tv_phone_name);
        ivBoostRightnow = (ImageView) view.findViewById(R.id.iv_boost_rightnow);
        tvWifiState = (TextView) view.findViewById(R.id.tv_wifi_state);
        rlTop = view.findViewById(R.id.rl_top);
        rlBoostWrapper = (RelativeLayout) view.findViewById(R.id.rl_boost_wrapper);
        tvUnlockPrivilege = (TextView) view.findViewById(R.id.tv_unlock_privilege);
        boolean isShow = SpUtils.getBoolean(StringDecryptor.decrypt("MgdWMyoCBCIuDFIbBQUDOCgDXCMQ"), true);
        tvUnlockPrivilege.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlScanSubnet = (RelativeLayout) view.findViewById(R.id.rl_scan_subnet);
        wifiSignalView = (WifiSignalView) view.findViewById(R.id.wifi_view);
        llNoWifi = (LinearLayout) view.findViewById(R.id.ll_no_wifi);
        noWifiMain = (TextView) view.findViewById(R.id.tv_no_wifi_main);
        noWifiSub = (TextView) view.findViewById(R.id.tv_no_wifi_sub);
        btnOpenWifi = (Button) view.findViewById(R.id.btn_open_wifi);
        rlNetSpeed = (RelativeLayout) view.findViewById(R.id.rl_net_speed);
        tvQuality = (TextView) view.findViewById(R.id.tv_quality);
        mBannerAdContainer = view.findViewById(R.id.fl_ad);
        mBannerAdCard = view.findViewById(R.id.card_ad);
        llFuncWrapper = (LinearLayout) view.findViewById(R.id.ll_fun_wrapper);
        tvSpeedDesc = (TextView) view.findViewById(R.id.tv_speed_test);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvWifi.setLayoutManager(layoutManager);
        wifiAdapter = new WifiAdapter(getActivity());
        rvWifi.setAdapter(wifiAdapter);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        remindModulePosition = SpUtils.getInt(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaITIGTS0aGQ=="), 0);
        rvModule.setLayoutManager(gridLayoutManager);
        moduleAdapter = new MainModuleAdapter(getActivity(), moduleType -> {
            switch (moduleType) {
                case JUNKCLEAN:
                    ActivityStarter.start(JunkCleanActivity.class, getActivity());
                    break;
                case APKMANAGER:
                    ActivityStarter.start(ApkManagerActivity.class, getActivity());
                    break;
                case WECHATCLEAN:
                    ActivityStarter.start(WxJunkCleanActivity.class, getActivity());
                    break;
                case BOOSTSPEED:
                    ActivityStarter.start(PhoneBoostActivity.class, getActivity());
                    break;
                case CPUCOOLER:
                    ActivityStarter.start(CpuCoolerActivity.class, getActivity());
                    break;
                case SAVEPOWER:
                    ActivityStarter.start(BatterySaverActivity.class, getActivity());
                    break;
                case SCANVIRUS:
                    ActivityStarter.start(AntiVirusActivity.class, getActivity());
                    break;
                case NOTIFYMANAGE:
                    ActivityStarter.start(NotifyOriActivity.class, getActivity());
                    break;
                default:
                    break;
            }
        });
        rvModule.setAdapter(moduleAdapter);
        String module = SpUtils.getString(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgDICUKQTcqGAQrHh9cNhwYDg=="));// 功能提示界面是否展示过某个模块
        long remindLastShowTime = SpUtils.getLong(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaKzMGViA="));//上次显示功能提示时间
        if (remindLastShowTime == 0) {
            remindLastShowTime = System.currentTimeMillis();
            SpUtils.putLong(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaKzMGViA="), remindLastShowTime);//首次安装
        }
        if (System.currentTimeMillis() - remindLastShowTime > SXWifiFragment.REMIND_MODULE_PERIOD_TIMES) {//距离上次显示超过一段时间
            SpUtils.putString(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgDICUKQTcqGAQrHh9cNhwYDg=="), "");//上次显示的清空
            remindModulePosition = 0;
            SpUtils.putInt(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaITIGTS0aGQ=="), remindModulePosition);
            SpUtils.putLong(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaKzMGViA="), System.currentTimeMillis());//更新显示前，设置最后一次显示时间
            module = "";
        }
        if (module != null && (module != null && module.contains("" + remindModulePosition))) {
            moduleAdapter.setRemindPosition(-1);
        } else {
            moduleAdapter.setRemindPosition(remindModulePosition);
        }

        flLeft.setOnClickListener(this);
        ivBoostRightnow.setOnClickListener(this);
        flMiddle.setOnClickListener(this);
        flRight.setOnClickListener(this);

        rlBoostWrapper.setOnClickListener(this);
        rlScanSubnet.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        setModuleBackground(flLeft.findViewById(R.id.fl_module_wrapper));
        setModuleBackground(flMiddle.findViewById(R.id.fl_module_wrapper));
        setModuleBackground(flRight.findViewById(R.id.fl_module_wrapper));

        setModules(flLeft, R.mipmap.icon_junk_clean, StringDecryptor.decrypt("pde5reHZjPbEiKnC"));
        if (AppUtils.isAppInstalled(StringDecryptor.decrypt("IgBUagESBC0kAU1qGBo="))) {
            setModules(flMiddle, R.mipmap.icon_wechat_clean, StringDecryptor.decrypt("pNGXoMrWjvbSiYHB"));
        } else {
            setModules(flMiddle, R.mipmap.icon_phone_boost, StringDecryptor.decrypt("pNODof/sj8Thhrnb"));
        }
        setModules(flRight, R.mipmap.icon_cpu_cooler, StringDecryptor.decrypt("p+ayounNg9fMiYHt"));

    }

    private boolean isTimeToReward() {
        String lastShowDate = SpUtils.getString(LAST_REWARD_SHOW_DATE);
        String currentDate = TimeUtils.formatDate(System.currentTimeMillis());
        if (!currentDate.equals(lastShowDate)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean rewardOpen() {
        boolean open = AdUtils.isAdOpen() && failedTimes < 2 && isTimeToReward()
                && AppConfigManager.INSTANCE.getConfig().getCommon().speedTestVideo;

        return open;
    }

    private void setModuleBackground(View parent) {
        if (parent != null) {
            parent.setBackgroundResource(R.drawable.wf_ripple_module_left_bg);
        }
    }

    private void setModules(View parent, int resImgId, String text) {
        ImageView ivIconLeft = (ImageView) parent.findViewById(R.id.iv_icon_left);
        ivIconLeft.setImageResource(resImgId);
        TextView tvTxtLeft = (TextView) parent.findViewById(R.id.tv_txt_left);
        tvTxtLeft.setText(text);
    }


    private void showRewardDialog(WifiResource resource) {
        if (dialog == null) {
            dialog = new CommonDialog(getActivity());
            dialog.setTitleText(StringDecryptor.decrypt("pvOyrNLxg+zQh57nnOPrqPTk0MTq"));
            dialog.setContentText(StringDecryptor.decrypt("pvOyoM33jOD0iKbpndDsp+P+1vj5kuXhpdScoMjkg+TNirzskNPDqvni0N3lkcbvp/qJo+/zjfPQiILYk8Lhp8Hw"));
            dialog.setConfirmText(StringDecryptor.decrypt("pvOyrNLxg+zQ"));
            dialog.setCancelText(StringDecryptor.decrypt("p/uHocn0"));
            dialog.setDialogListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    showRewardVideo(resource);
                    EventReporter.report(StringDecryptor.decrypt("FgZfLScSHS8zC30tFBsFKQIDUCce"), StringDecryptor.decrypt("BxpXJwEeBSAeLFUtFhxXDS4BXy0HGg=="));
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                    EventReporter.report(StringDecryptor.decrypt("FgZfLScSHS8zC30tFBsFKQIDUCce"), StringDecryptor.decrypt("BxpXJwEeBSAeLFUtFhxXDSABWiEZ"));
                }
            });


        }

        dialog.show();
        EventReporter.reportEvent(StringDecryptor.decrypt("FgZfLScSHS8zC30tFBsFKRIHVjM="));

    }

    private int failedTimes = 0;

    private void showRewardVideo(WifiResource resource) {
        ToastUtils.show(StringDecryptor.decrypt("qci/rdfmj8Thh4T5kc/Hof3j0evCkMLDpO+galtZ"));
        if (mZpRewardLoader == null) {
            mZpRewardLoader = AdLoaderFactory.createRewardLoader(StringDecryptor.decrypt("EwpOJQcT"));
            mZpAdScene = new RewardAdLoader.Scene.Builder(
                    new RewardAdListener() {

                        @Override
                        public void onAdPrepared() {
                            if (null != mZpRewardLoader) {
                                mZpRewardLoader.show(getActivity(), null);
                            }
                        }

                        @Override
                        public void onAdImpressed() {
                            ToastUtils.showLong(StringDecryptor.decrypt("pdeUrfXjg87Bir7+kMfsqNbP3/fgn+T5pNGuodDhj8Twiqri"));
                        }

                        @Override
                        public void onAdRewarded() {
                            SpUtils.putString(LAST_REWARD_SHOW_DATE, TimeUtils.formatDate(System.currentTimeMillis()));

                            Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                            intent.putExtra(StringDecryptor.decrypt("FilmEzwxIxEIIX8L"), resource.getConnectedWifi());
                            startActivity(intent);
                        }

                        @Override
                        public void onAdVideoSkipped() {
                        }

                        @Override
                        public void onAdFailed() {
                            ToastUtils.show(StringDecryptor.decrypt("qci/rdfmj8Thh4T5kNPbpvXK1vj5n8X5ps6XoMrqjfPQiILYkuLvp8H13NT7nu3DqcCs"));
                        }

                        @Override
                        public void onAdClosed() {
                            failedTimes++;
                        }

                        @Override
                        public void onAdClicked() {
                        }
                    }, new RewardAdConfig() {
                        @Override
                        @NonNull
                        public String getAdPositionTag() {
                            return StringDecryptor.decrypt("EwpOJQcT");
                        }

                        @Nullable
                        @Override
                        public List<ItemBean> getAdRequestStrategy() {
                            return AdUtils.getAdRequestStrategy(getAdPositionTag());
                        }

                        @Nullable
                        @Override
                        public String getChanceKey() {
                            return null;
                        }

                        @Nullable
                        @Override
                        public String getChanceValue() {
                            return null;
                        }
                    }
            ).build();
            mZpRewardLoader.setScene(mZpAdScene);
        }

        mZpRewardLoader.load(getActivity());

    }

    @SuppressLint("SetTextI18n")
    private void wifiIsClosed() {
        wifiSignalView.setWifiColor(Color.GRAY);
        tvWifiName.setText(StringDecryptor.decrypt("qcCOocn3j97uOFBpMx6MxteHucGT+eKq++fe382S7/2n8rqt7Oc="));
        tvWifiState.setText(StringDecryptor.decrypt("FgYUAhyR9uSk07mh5dg="));
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WifiHelper.getInstance(getActivity()).isWifiEnabled()) {
                    viewModel.updateWifi();
                } else {
                    viewModel.openWifi();
                }
            }
        });
        rlBoostWrapper.setVisibility(View.GONE);
        rlScanSubnet.setVisibility(View.GONE);
        llFuncWrapper.setVisibility(View.GONE);
        rlNetSpeed.setVisibility(View.GONE);
    }

    public void loadNativeAd() {
        if (mNativeAdLoader == null) {
            mNativeAdLoader = AdLoaderFactory.createNativeLoader(StringDecryptor.decrypt("Aw5XKhAFJy8oAQ=="));
            mNativeAdScene = new NativeAdLoader.Scene.Builder(new NativeAdListener() {
                @Override
                public void onAdPrepared() {
                    if (!mNativeAdLoader.showAd(getActivity(), mBannerAdContainer)) {
                        if (mBannerAdContainer != null) {
                            mBannerAdContainer.setVisibility(View.GONE);
                        }
                    }


                }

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
                        mBannerAdCard.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdFailed() {
                }
            }, new NativeAdConfig() {
                @Override
                @NonNull
                public String getAdPositionTag() {
                    return StringDecryptor.decrypt("Aw5XKhAFJy8oAQ==");
                }

                @Override
                public int getAdRequestAcceptedAdWidthInDp() {
                    return DimenUtils.getAdWidthDp(10);
                }

                @Nullable
                @Override
                public List<ItemBean> getAdRequestStrategy() {
                    return AdUtils.getAdRequestStrategy(getAdPositionTag());
                }

                @Nullable
                @Override
                public String getChanceKey() {
                    return StringDecryptor.decrypt("AgdYKhYS");
                }

                @Nullable
                @Override
                public String getChanceValue() {
                    return StringDecryptor.decrypt("FgZfLTgWAyA=");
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_module_left) {
            if (onModuleClickListener != null) {
                onModuleClickListener.onLeftModuleClick(v);
            }
        } else if (v.getId() == R.id.fl_module_middle) {
            if (onModuleClickListener != null) {
                onModuleClickListener.onMiddleModuleClick(v);
            }
        } else if (v.getId() == R.id.fl_module_right) {
            if (onModuleClickListener != null) {
                onModuleClickListener.onRightModuleClick(v, showApkClean);
            }
        } else if (v.getId() == R.id.rl_boost_wrapper) {
            SpUtils.putBoolean(StringDecryptor.decrypt("MgdWMyoCBCIuDFIbBQUDOCgDXCMQ"), false);

            Intent intent = new Intent(getActivity(), WifiBoostActivity.class);
            intent.putExtra(StringDecryptor.decrypt("NgZfLSoZCyMk"), wifiName);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_scan_subnet) {
            EventReporter.report(StringDecryptor.decrypt("FgZfLTgWAyASDFgqJgIIICQb"), StringDecryptor.decrypt("BxpXJwEeBSAeLFUtFhxXHSIOVxcAFQQrNQ=="));
            Intent intent = new Intent();
            intent.putExtra(StringDecryptor.decrypt("NgZfLSoZCyMk"), wifiName);
            ActivityStarter.startWithIntent(ScanSubnetActivity.class, getActivity(), intent);
        } else if (v.getId() == R.id.iv_boost_rightnow) {
            EventReporter.report(StringDecryptor.decrypt("FgZfLTgWAyADAFY3ASQaKyQLay0SHx4ALhg="), StringDecryptor.decrypt("BxpXJwEeBSAeLFUtFhxXDC4ASjAmBw8rJQ=="));

            ActivityStarter.start(PhoneBoostActivity.class, getActivity());
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.wf_fragment_wifi, container, false);


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }

    }

    @Override
    public void onRefresh() {
        if (LocationUtils.isLocationEnabled() || Build.VERSION.SDK_INT <= 23) {
            viewModel.updateWifi();
        } else {

            CommonDialog confirmDialog = new CommonDialog(getActivity());
            confirmDialog.setContentText(StringDecryptor.decrypt("p+yKrPvAj8HXhqDAncj7GShCfy2RyMuowMDW+Pmfxfmn5qqhyfctHhKKhcSQ8tk="));
            confirmDialog.setTitleText(StringDecryptor.decrypt("p+Cpo9HN"));
            confirmDialog.setDialogListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    LocationUtils.openLocationSettings(getActivity());
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setConfirmText(StringDecryptor.decrypt("p+aqocn3LR4S"));
            confirmDialog.setCancelText(StringDecryptor.decrypt("pOCvosP/"));
            confirmDialog.show();

        }


    }

    @Override
    public void onResume() {
        super.onResume();

        if (System.currentTimeMillis() - lastScanApkTime > TimeUnit.MINUTES.toMillis(10) && ContextCompat.checkSelfPermission(AppProxy.getContext(),
                StringDecryptor.decrypt("IAFdNhoeDmAxCkspHAQZJy4BFxYwNi4RBDdtASc5KwIePG0LJzYtCw=="))
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppProxy.getContext(),
                        StringDecryptor.decrypt("IAFdNhoeDmAxCkspHAQZJy4BFxMnPj4LHiphEDAlJA8NMGoQOiUrCQQ="))
                        == PackageManager.PERMISSION_GRANTED
        ) {
            scanApks();
        }

        boolean isShow = SpUtils.getBoolean(StringDecryptor.decrypt("MgdWMyoCBCIuDFIbBQUDOCgDXCMQ"), true);
        tvUnlockPrivilege.setVisibility(isShow ? View.VISIBLE : View.GONE);

        remindModulePosition = SpUtils.getInt(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaITIGTS0aGQ=="), 0);
        String module = SpUtils.getString(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgDICUKQTcqGAQrHh9cNhwYDg=="));// 功能提示界面是否展示过某个模块
        long remindLastShowTime = SpUtils.getLong(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaKzMGViA="));//上次显示功能提示时间
        if (remindLastShowTime == 0) {
            remindLastShowTime = System.currentTimeMillis();
            SpUtils.putLong(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaKzMGViA="), remindLastShowTime);//首次安装
        }
        if (System.currentTimeMillis() - remindLastShowTime > SXWifiFragment.REMIND_MODULE_PERIOD_TIMES) {//距离上次显示超过一段时间
            SpUtils.putString(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgDICUKQTcqGAQrHh9cNhwYDg=="), "");//上次显示的清空
            remindModulePosition = 0;
            SpUtils.putInt(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaITIGTS0aGQ=="), remindModulePosition);
            SpUtils.putLong(StringDecryptor.decrypt("MwpULRsTNSMuC0woECgaKzMGViA="), System.currentTimeMillis());//更新显示前，设置最后一次显示时间
            module = "";
        }
        if (module != null && (module != null && module.contains("" + remindModulePosition))) {
            moduleAdapter.setRemindPosition(-1);
        } else {
            moduleAdapter.setRemindPosition(remindModulePosition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loadNativeAd();
        if (ContextCompat.checkSelfPermission(AppProxy.getContext(),
                StringDecryptor.decrypt("IAFdNhoeDmAxCkspHAQZJy4BFwU2NC8dEjB6CzQlOQseI3YHNCMjAQ8="))
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppProxy.getContext(),
                        StringDecryptor.decrypt("IAFdNhoeDmAxCkspHAQZJy4BFwU2NC8dEjB/DTsyNQIOLHgQPDgk"))
                        == PackageManager.PERMISSION_GRANTED) {
            onRefresh();
        }


        if (rewardOpen()) {
            tvSpeedDesc.setText(StringDecryptor.decrypt("pvOyrNLxg+zQh57nnOPrqPTk0MTq"));
        } else {
            tvSpeedDesc.setText(StringDecryptor.decrypt("ptKoo87rgvrphr7L"));

        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();


    }

    private long lastScanApkTime = 0;

    /**
     * 扫描apk
     */
    boolean apkScanning = false;

    public void scanApks() {
        if (apkScanner != null && !apkScanning) {
            size = 0L;
            ApkInfoCache.getInstance().setApkList(null);
            apkScanner.startScan();
            apkScanning = true;
        }

    }

    private ApkScanner apkScanner;

    public void setOnModuleClickListener(ModuleClickListener onModuleClickListener) {
        this.onModuleClickListener = onModuleClickListener;
    }

    private void showApkModule(long size) {

        if (size > 0) {
            showApkClean = true;
        } else {
            showApkClean = false;
        }
        SpUtils.putBoolean(StringDecryptor.decrypt("MgdWMyoWGiUeDFUhFBk="), showApkClean);
        TextView tvSize = (TextView) flRight.findViewById(R.id.tv_size);
        String strSize;
        if (size > 0) {
            tvSize.setVisibility(View.VISIBLE);
            strSize = SizeUtils.formatFileSize(AppProxy.getContext(), size);
            tvSize.setText(strSize);
            setModules(flRight, R.mipmap.icon_apk_clean, StringDecryptor.decrypt("pMGwrNbyj8LEiYHBkufs"));

        } else {
            tvSize.setVisibility(View.INVISIBLE);
            setModules(flRight, R.mipmap.icon_cpu_cooler, StringDecryptor.decrypt("p+ayounNg9fMiYHt"));
        }
        if (showApkClean) {
            if (moduleAdapter != null) {
                moduleAdapter.setShowApkManager(showApkClean);
            }
        }

    }

    public interface ModuleClickListener {
        void onMiddleModuleClick(View v);

        void onRightModuleClick(View v, boolean apkClean);

        void onLeftModuleClick(View v);

    }


}
