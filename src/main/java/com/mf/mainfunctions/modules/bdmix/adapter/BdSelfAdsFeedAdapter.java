package com.mf.mainfunctions.modules.bdmix.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.privitro.AdAdapter;
import com.privitro.new1.AdContent;
import com.privitro.new1.AdSlot;
import com.privitro.new1.ExpressAdListener;
import com.privitro.new1.ExpressFeedAd;
import com.privitro.new1.FeedAd;
import com.privitro.new1.NativeCPUView;
import com.privitro.utils.AdUtils;
import com.ido.cleaner.StringDecryptor;
import com.kunyu.lib.app_proxy.analytics.AnalyticsAgent;
import com.mf.mainfunctions.R;

import god.AdCache;
import god.AdConfig;
import god.AdItem;
import god.DeviceInfo;
import god.EventTracker;
import god.FeedAdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BdSelfAdsFeedAdapter extends RecyclerView.Adapter<BdSelfAdsFeedAdapter.ViewHolder> {
    private static final String TAG = StringDecryptor.decrypt("AwtqIRkRKyoyKVwhETYOLzEbXDY=");
    private static final int FOOT_TYPE = 1;
    private static final int NORMAL_TYPE = 2;
    private static final int NORMAL_AD_TYPE = 4; // 普通广告
    private static final int FIRST_AD_TYPE = 3; // 首个广告

    private final RecyclerView rvContent;
    private int lastAdIndex = -1;

    // 广告适配器
    private final SparseArrayCompat<AdAdapter> adAdapters = new SparseArrayCompat<>();

    private final Context context;
    private final FeedAdManager feedAdManager;


    private static final String loadMoreText = StringDecryptor.decrypt("pOWTof/sj8Thh4T5kc/HYG9B");
    private List<AdItem<Object>> data2;

    public void checkShowAd() {
        checkShowAd(true);
    }

    public void checkShowAd(boolean load) {
        if (rvContent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        LinearLayoutManager layout = (LinearLayoutManager) rvContent.getLayoutManager();
        if (layout != null) {
            int startIndex = layout.findFirstVisibleItemPosition();
            int endIndex = layout.findLastVisibleItemPosition();
            for (int i = startIndex; i <= endIndex; i++) {
                if (i <= 0 || i >= data2.size()) {
                    continue;
                }
                if (data2.get(i).getType() == NORMAL_AD_TYPE || data2.get(i).getType() == FIRST_AD_TYPE) {
                    if (i == lastAdIndex && data2.get(i).getData() instanceof FeedAd) {
                        // 跳过已经加载了广告的位置,如果广告是展示后ondismiss的情况就需要重新加载广告
                        continue;
                    }
                    if (data2.get(i).getType() == FIRST_AD_TYPE) {
                        if (AdSlot.get(StringDecryptor.decrypt("DwpONzMSDyoHBks3AQ==")).getLoadedAd() == null) {
                            // 首个广告位还没有广告，跳过
                            continue;
                        }
                    } else {
                        if (i == lastAdIndex && data2.get(i).getType() == NORMAL_AD_TYPE) {
                            continue;
                        }
                    }
                    Object ad = feedAdManager.getAd();
                    if (ad != null) {
                        data2.get(i).setData(ad);
                        notifyItemChanged(i);
                        lastAdIndex = i;
                    }
                    if (load) feedAdManager.preload();
                }
            }
        }
    }

    private boolean isAdIndex(int position) {
        boolean flag = false;
        int firstAdIndex = AdConfig.getInstance().firstAdIndex - 1;
        int adIntervalCount = AdConfig.getInstance().adIntervalCount;
        if (position > firstAdIndex) {
            if ((position - firstAdIndex) % (adIntervalCount + 1) == 0) {
                flag = true;
            }
        }
        return flag;
    }

    private boolean isFirstAdIndex(int position) {
        int firstAdIndex = AdConfig.getInstance().firstAdIndex;
        position = position + 1;
        return position == firstAdIndex;
    }

    private void addListener() {
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                checkShowAd();
            }
        });
    }

    public BdSelfAdsFeedAdapter(Context context, RecyclerView rvContent) {
        this.context = context;
        this.rvContent = rvContent;
        this.feedAdManager = new FeedAdManager((Activity) context);
        addListener();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return FOOT_TYPE;
        }
        return data2.get(position).getType();
    }


    public void setData(List<IBasicCPUData> data, boolean empty) {
        if (data2 == null || empty) {
            data2 = new ArrayList<>();
            adAdapters.clear();
            lastAdIndex = -1;
        }
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(StringDecryptor.decrypt("IAs="), data.get(i).getType())) {
                    AdCache.INSTANCE.get().cache(data.get(i));
                } else {
                    if (AdConfig.isAdEnabled()) {
                        if (isFirstAdIndex(data2.size())) {
                            AdItem<Object> data1 = new AdItem<>();
                            data1.setData(feedAdManager.getAd());
                            data1.setType(FIRST_AD_TYPE);
                            data2.add(data1);
                        } else if (isAdIndex(data2.size())) {
                            AdItem<Object> data1 = new AdItem<>();
                            data1.setType(NORMAL_AD_TYPE);
                            data2.add(data1);
                        }
                    }
                    AdItem<Object> data1 = new AdItem<>();
                    data1.setData(data.get(i));
                    data1.setType(NORMAL_TYPE);
                    data2.add(data1);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data2 != null ? 1 + data2.size() : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (data2 == null || position >= data2.size()) {
            ((FootViewHolder) holder).loadMoreView.setText(loadMoreText);
        } else {
            AdItem<Object> adItem = data2.get(position);
            if (adItem.getType() == NORMAL_TYPE) {
                IBasicCPUData iBasicCPUData = (IBasicCPUData) this.data2.get(position).getData();
                ((ViewGroup) holder.itemView).removeAllViews();
                NativeCPUView mNativeCPUView = new NativeCPUView(context);
                if (mNativeCPUView.getParent() != null) {
                    ((ViewGroup) mNativeCPUView.getParent()).removeView(mNativeCPUView);
                }
                mNativeCPUView.setItemData(iBasicCPUData);
                ((ViewGroup) holder.itemView).addView(mNativeCPUView);
                iBasicCPUData.onImpression(holder.itemView);
            } else if (adItem.getType() == NORMAL_AD_TYPE || adItem.getType() == FIRST_AD_TYPE) {
                AdViewHolder adHolder = (AdViewHolder) holder;
                adHolder.bind(position);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NORMAL_TYPE) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bd_channel, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v);
                    }

                    int pos = holder.getBindingAdapterPosition();
                    if (pos < 0 || pos > data2.size()) {
                        // 点击的位置异常
                        return;
                    }

                    IBasicCPUData entity = (IBasicCPUData) data2.get(pos).getData();
                    entity.handleClick(v);

                    if (TextUtils.equals(entity.getType(), StringDecryptor.decrypt("IAs="))) {
                        EventTracker.trackEvent(StringDecryptor.decrypt("AD9pGzQTGRECA1AnHg=="), StringDecryptor.decrypt("Bx1WKUg=") + DeviceInfo.getInstance().getDeviceId(), StringDecryptor.decrypt("AgBUIUg1CycFGnQtDQ=="));
                        // 信息流广告数量点击
                        HashMap reyunData = new HashMap<>();
                        reyunData.put(StringDecryptor.decrypt("Bx1WKQ=="), DeviceInfo.getInstance().getDeviceId());
                        reyunData.put(StringDecryptor.decrypt("AgBUIQ=="), StringDecryptor.decrypt("Aw5QAAA6AzY="));
                        AnalyticsAgent.getInstance().reyunAdIdClick(reyunData);
                    }
                }
            });
            return holder;
        } else if (viewType == NORMAL_AD_TYPE || viewType == FIRST_AD_TYPE) {
            return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bd_self_ad, parent, false), viewType == FIRST_AD_TYPE);
        } else {
            ViewHolder holder = new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_view, parent, false));
            return holder;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static class FootViewHolder extends ViewHolder {
        private final TextView loadMoreView;

        public FootViewHolder(View itemView) {
            super(itemView);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_load_more);
        }
    }

    private class AdViewHolder extends ViewHolder {
        private final FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView, boolean isFirstAd) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.fl_feed_ad);
        }

        public void bind(int position) {
            adContainer.removeAllViews();

            AdItem<Object> ai = data2.get(position);
            adContainer.setOnClickListener(null);
            if (ai.getData() instanceof FeedAd) {
                AdContent ad = (FeedAd) ai.getData();
                if (ad != null) {
                    adContainer.setVisibility(View.VISIBLE);
                    if (ad instanceof ExpressFeedAd) {
                        ExpressFeedAd f = (ExpressFeedAd) ad;
                        f.setAdListener(new ExpressAdListener<ExpressFeedAd>() {
                            @Override
                            public void onAdLoaded(@NonNull ExpressFeedAd ad) {
                            }

                            @Override
                            public void onAdFailed(@NonNull ExpressFeedAd ad) {
                            }

                            @Override
                            public void onAdExposed(@NonNull ExpressFeedAd ad) {
                            }

                            @Override
                            public void onAdClicked(@NonNull ExpressFeedAd ad) {
                            }

                            @Override
                            public void onAdDismissed(@NonNull ExpressFeedAd ad) {
                                ai.setData(null);
                                notifyItemChanged(position);
                            }
                        });

                    }
                    ad.show((Activity) context, adContainer);
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            } else if (ai.getData() instanceof IBasicCPUData) {
                IBasicCPUData adObject = (IBasicCPUData) ai.getData();
                if (adObject == null) {
                    adContainer.setVisibility(View.GONE);
                } else {
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.VISIBLE);

                    NativeCPUView mNativeCPUView = new NativeCPUView(context);
                    if (mNativeCPUView.getParent() != null) {
                        ((ViewGroup) mNativeCPUView.getParent()).removeView(mNativeCPUView);
                    }
                    mNativeCPUView.setItemData(adObject);
                    adContainer.addView(mNativeCPUView);
                    adObject.onImpression(adContainer);

                    EventTracker.trackEvent(StringDecryptor.decrypt("AD9pGzQTGRESB1Yz"), StringDecryptor.decrypt("Bx1WKUg=") + DeviceInfo.getInstance().getDeviceId(), StringDecryptor.decrypt("AgBUIUg1CyclGmYXMTw="), StringDecryptor.decrypt("MwBWMAMeDzl8AVwzBhEPKyU="));

                    // 展示广告
                    HashMap reyunData = new HashMap<>();
                    reyunData.put(StringDecryptor.decrypt("Bx1WKQ=="), DeviceInfo.getInstance().getDeviceId());
                    reyunData.put(StringDecryptor.decrypt("AgBUIQ=="), StringDecryptor.decrypt("Aw5QIAAoOQoK"));
                    reyunData.put(StringDecryptor.decrypt("MwBWMAMeDzk="), StringDecryptor.decrypt("LwpONxMSDyo="));
                    AnalyticsAgent.getInstance().reyunAdIdShow(reyunData);
                    String id = DeviceInfo.getInstance().getDeviceId();
                    if (id == null) {
                        id = "";
                    }
                    AdUtils.reportAd(StringDecryptor.decrypt("Aw5QIAAoOQoK"), StringDecryptor.decrypt("LwpONxMSDyo="), null, false, 0L, -1, id, StringDecryptor.decrypt("Lw5NLQMS"), StringDecryptor.decrypt("Iws="), 0);

                    adContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adObject.handleClick(adContainer);
                        }
                    });
                }
            }
        }
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
