/*
 * Shows one channel of a content feed with interleaved ads in a pull-to-refresh list, as the view
 * for a presenter that fetches articles and answers through showList or showFailedView. Fragment
 * arguments pick the channel and source, with 1022 and 111 as defaults. A Handler loop re-arms
 * every interval while the fragment is resumed; when the user has not scrolled for about that
 * long, it preloads a feed ad and asks for fresh data. After a first page is laid out and an ad is
 * ready, the adapter is told to show its first ad, and reaching the last item requests more data.
 */
package com.mf.mainfunctions.modules.bdmix;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.privitro.FeedAdManager;
import com.privitro.new1.NativeAdLoader;
import com.privitro.utils.NetworkUtils;
import com.ido.cleaner.StringDecryptor;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.base.BaseModuleMVPFragment;
import com.mf.mainfunctions.modules.bdmix.adapter.BdSelfAdsFeedAdapter;
import com.wx.widget.MyLinearLayoutManager;

import god.AppConfig;
import god.BdMixPresenter;
import god.BdMixView;
import god.ClickState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BdMixChannelFragment extends BaseModuleMVPFragment<BdMixPresenter>
        implements BdMixView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Owner hook called when the feed fails to load; set through setBdFeedCallback.
     */
    public interface BdFeedCallback {
        void onFeedFailed();
    }

    private static final String TAG = null;
    /**
     * Five minutes in milliseconds; onResume reloads when the last shown list is older than this.
     */
    private static final long INTERVAL = 300000;

    private BdSelfAdsFeedAdapter adapter;
    private RecyclerView rvContent;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout llNoData;
    private Button btnRetry;

    private int channel;
    /**
     * Updated on each showList and compared with INTERVAL in onResume.
     */
    private long lastRefreshTime = 0;
    /**
     * Time of the last change in the last visible item, of a shown list, or of a return from a
     * clicked item; the timer loop refreshes only once this is old enough.
     */
    private long lastScrollTime = 0;
    private BdFeedCallback callback;
    /**
     * Set on an item click; the next onResume clears it and treats the return as fresh activity,
     * delaying the automatic refresh.
     */
    private boolean clickJump;
    /**
     * Read only through getFeedAdAdapter, which creates it lazily.
     */
    private FeedAdManager feedAdAdapter;

    /**
     * 刷新广告控制的timer handler；
     * 过去一段时间X分钟后，且无用户滑动时，刷第一条
     */
    private long interval = 15000L;

    /**
     * Starts true so layout passes do nothing before a first page; showList clears it for position
     * 0, and the layout listener sets it again after showing the first ad, so that happens once
     * per first page.
     */
    private boolean hasFirstDataLayOutComplete = true;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (isResumed()) {
                if (System.currentTimeMillis() - lastScrollTime >= interval - 1500) {
                    preloadAD();//准备数据
                    mPresenter.refreshData();
                }
                //循环刷新
                startHandler(true);
            }
        }
    };

    /**
     * Builds the feed ad manager once with two fixed keys; its load callback triggers
     * refreshFirstAd and the second callback does nothing.
     */
    private FeedAdManager getFeedAdAdapter() {
        if (feedAdAdapter == null) {
            feedAdAdapter = new FeedAdManager(getActivity(), StringDecryptor.decrypt("JwpcIDMeGD01Ll0="), StringDecryptor.decrypt("DwpONzMSDyoHBks3AQ=="), new Function1<NativeAdLoader, Unit>() {
                @Override
                public Unit invoke(NativeAdLoader nativeAdLoader) {
                    refreshFirstAd();
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            });
        }
        return feedAdAdapter;
    }

    /**
     * Requests an ad only when none is ready, so repeated refreshes don't start another load while
     * one is ready.
     */
    private void preloadAD() {
        if (!getFeedAdAdapter().isReady()) {
            getFeedAdAdapter().load();
        }
    }

    /**
     * Argument key for the source value passed to the presenter.
     */
    public static final String FROM_WHERE = StringDecryptor.decrypt("Jx1WKSIfDzwk");

    public void adapterRefresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void findView(View view, Bundle savedInstanceState) {
        rvContent = view.findViewById(R.id.rv_content);
        // Keeps up to six off-screen item views so scrolling back reuses them without binding
        // again.
        rvContent.setItemViewCacheSize(6);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        llNoData = view.findViewById(R.id.ll_no_data);
        btnRetry = view.findViewById(R.id.btn_retry);
    }

    @Override
    protected BdMixPresenter bindPresenter() {
        // Defaults apply only when no arguments exist; if arguments exist but lack a key, getInt
        // gives 0 instead.
        channel = 1022;
        int fromWhere = 111;
        if (getArguments() != null) {
            channel = getArguments().getInt(StringDecryptor.decrypt("IgdYKhsSBgcl"));
            fromWhere = getArguments().getInt(FROM_WHERE);
        }
        return new BdMixPresenter(getActivity(), channel, fromWhere);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_bdfeed_native;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Replaces the 15 s default with the configured refreshInterval, read as seconds.
        interval = TimeUnit.SECONDS.toMillis(AppConfig.instance().refreshInterval);
        adapter = new BdSelfAdsFeedAdapter(getActivity(), rvContent);
        final MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
        // Runs after each layout; once a first page is shown and an ad is ready, it shows the
        // first ad and sets the flag so this happens only once.
        layoutManager.setOnLayoutCompleteListener(() -> {
            if (adapter.getItemCount() > 0 && !hasFirstDataLayOutComplete) {
                if (getFeedAdAdapter().isReady()) {
                    hasFirstDataLayOutComplete = true;
                    refreshFirstAd();
                }
            }
        });
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int visiblePosition = 0;
            int prevVisiblePosition = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // lastScrollTime moves only when the last visible item changes, so small scrolls
                // within one row don't count as activity.
                if (Math.abs(layoutManager.findLastVisibleItemPosition() - prevVisiblePosition) > 0) {
                    lastScrollTime = System.currentTimeMillis();
                    prevVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                visiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 到达最后一个
                if (visiblePosition + 1 == adapter.getItemCount()) {
                    // Every scroll-state change with the last item visible asks for more; e.g. 20
                    // items with last visible index 19 triggers it.
                    mPresenter.loadMore();
                }
            }
        });

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        adapter.setItemClickListener(new BdSelfAdsFeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Marks the click globally and locally; onResume uses clickJump to count the
                // return as recent activity.
                ClickState.clicked = true;
                clickJump = true;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued ticks keeps the loop from calling the presenter after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the retry button both land here.
        preloadAD();//准备数据
        mPresenter.refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only a stale list; lastRefreshTime starts at 0, so the first resume always
        // loads.
        if (System.currentTimeMillis() - lastRefreshTime > INTERVAL) {
            mPresenter.refreshData();
        }
        if (clickJump) {
            clickJump = false;
            lastScrollTime = System.currentTimeMillis();
        }
        // 循环刷新
        startHandler(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending ticks; onResume restarts the loop.
        startHandler(false);
    }

    public void refreshFirstAd() {
        // With no network or no adapter nothing is shown; the ad check is posted to the list so it
        // runs after the current layout or callback finishes.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        if (adapter == null) {
            return;
        }
        rvContent.post(new Runnable() {
            @Override
            public void run() {
                adapter.checkShowAd(false);
            }
        });
    }

    public void returnTop() {
        if (rvContent != null) {
            rvContent.scrollToPosition(0);
        }
    }

    public void setBdFeedCallback(BdFeedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showFailedView(boolean isVisible) {
        // Showing or hiding the empty view also ends the refresh spinner. On failure with a
        // callback set, the owner is notified and the timer loop stops.
        if (llNoData != null) {
            llNoData.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            refreshLayout.setRefreshing(false);
        }
        if (callback != null && isVisible) {
            callback.onFeedFailed();
            startHandler(false);
        }
    }

    @Override
    public void showList(List<IBasicCPUData> articleList, int curPos) {
        // A new list counts as activity and as the latest refresh, pushing back both the timer
        // refresh and the stale check in onResume.
        lastScrollTime = System.currentTimeMillis();
        lastRefreshTime = System.currentTimeMillis();
        refreshLayout.setRefreshing(false);
        // curPos 0 means a fresh first page: data is replaced, the list jumps to the top, and the
        // next layout may show the first ad. Otherwise only a range is notified; curPos 20 with 10
        // articles notifies 10 items starting at 20.
        if (curPos == 0) {
            hasFirstDataLayOutComplete = false;
        }
        adapter.setData(articleList, curPos == 0);
        // Any exception from scrolling or notifying is ignored.
        try {
            if (curPos == 0) {
                rvContent.scrollToPosition(0);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeChanged(curPos, articleList.size());
            }
        } catch (Exception e) {
        }
    }

    /**
     * true clears every pending tick and queues one a full interval ahead, so ticks don't pile up;
     * false only cancels.
     */
    public void startHandler(boolean handle) {
        if (handle) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, interval);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
