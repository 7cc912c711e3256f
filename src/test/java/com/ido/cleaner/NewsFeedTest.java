package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.android.material.tabs.TabLayout;
import com.mf.mainfunctions.modules.bdmix.BdMixChannelFragment;
import com.mf.mainfunctions.modules.bdmix.BdMixFragment;
import com.mf.mainfunctions.modules.feed.ContentFeedsFragment;
import com.privitro.utils.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import god.ClickState;
import god.FeedsFactory;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    private static final int[] CHANNELS = {1022, 1001, 1002, 1013};

    /** An item the Baidu stand-in serves: every fifth one an ad. */
    static final class Item implements IBasicCPUData {
        final String title;
        int clicks;

        Item(String title) {
            this.title = title;
        }

        @Override
        public String getType() {
            return title.startsWith("广告") ? "ad" : "news";
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void onImpression(View view) {
        }

        @Override
        public void handleClick(View view) {
            clicks++;
        }
    }

    private static List<IBasicCPUData> items(String channel) {
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            items.add(new Item((i % 5 == 0 ? "广告" : channel) + i));
        }
        return items;
    }

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        ClickState.clicked = false;
        for (int channel : CHANNELS) {
            NativeCPUManager.serve(channel, null);
        }
    }

    private static BdMixFragment openNews(MainActivity activity) {
        ((ViewPager) activity.findViewById(R.id.vp_main)).setCurrentItem(1);
        Phone.idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContentFeedsFragment) {
                return (BdMixFragment) f.getChildFragmentManager().findFragmentById(R.id.fl_feed_content);
            }
        }
        throw new AssertionError("no news page");
    }

    private static RecyclerView list(BdMixFragment feed) {
        return ((BdMixChannelFragment) feed.getCurrentFragment()).requireView().findViewById(R.id.rv_content);
    }

    private static String text(RecyclerView list, int position) {
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        while (!(view instanceof TextView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((TextView) view).getText().toString();
    }

    @Test
    public void channelsListTheirArticlesWithAdSlotsAndLoadMore() {
        NativeCPUManager.serve(1022, items("推荐"));
        NativeCPUManager.serve(1001, items("娱乐"));
        BdMixFragment feed = openNews(Phone.startMain());
        TabLayout tabs = feed.requireView().findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());

        // page 1: items 0..9, the ads 0 and 5 kept for the slots: 8 articles, the first ad slot at
        // position 2 holding ad 0, an ad slot at 8, and the footer
        RecyclerView list = list(feed);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("推荐1", text(list, 0));
        assertEquals("广告0", text(list, 2));
        assertEquals("推荐3", text(list, 3));
        list.scrollToPosition(10);
        Phone.idle();
        assertEquals("努力加载中...", text(list, 10));

        list.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(list.getAdapter().getItemCount() > 18);

        ((BdMixChannelFragment) feed.getCurrentFragment()).onRefresh();
        Phone.idle();
        assertEquals(11, list.getAdapter().getItemCount());

        ((ViewPager) feed.requireView().findViewById(R.id.vp_bd_feed)).setCurrentItem(1);
        Phone.idle();
        assertEquals("娱乐1", text(list(feed), 0));
    }

    @Test
    public void aTappedArticleHandlesItsClick() {
        List<IBasicCPUData> items = items("推荐");
        NativeCPUManager.serve(1022, items);
        RecyclerView list = list(openNews(Phone.startMain()));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, ((Item) items.get(1)).clicks);
        assertTrue(ClickState.clicked);
    }

    @Test
    public void theEndOfAChannelIsNoFailure() {
        NativeCPUManager.serve(1022, items("推荐").subList(0, 12));
        BdMixFragment feed = openNews(Phone.startMain());
        RecyclerView list = list(feed);
        for (int i = 0; i < 2; i++) {
            list.smoothScrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, feed.getCurrentFragment().requireView().findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void aPreloadedFeedAdTakesTheFirstSlotUntilDismissed() {
        AdUtils.setAdState(true, true);
        NativeCPUManager.serve(1022, items("推荐"));
        RecyclerView list = list(openNews(Phone.startMain()));
        assertEquals("广告 NewsFeedFirst ×", text(list, 2));
        ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        Phone.idle();
        assertEquals(0, ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildCount());
    }

    @Test
    public void aFailedFeedOffersARetry() {
        BdMixFragment feed = openNews(Phone.startMain());
        View noData = feed.getCurrentFragment().requireView().findViewById(R.id.ll_no_data);
        assertEquals(View.VISIBLE, noData.getVisibility());

        NativeCPUManager.serve(1022, items("推荐"));
        noData.findViewById(R.id.btn_retry).performClick();
        Phone.idle();
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals("推荐1", text(list(feed), 0));
    }

    @Test
    public void aFeedShownOnItsOwnFallsBackToKsContent() {
        AdUtils.setAdState(true, true);
        MainActivity activity = Phone.startMain();
        BdMixFragment feed = (BdMixFragment) FeedsFactory.create(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        feed.setUserVisibleHint(true);
        Phone.idle();
        ViewGroup ks = feed.requireView().findViewById(R.id.fl_target_ks);
        assertEquals(View.VISIBLE, ks.getVisibility());
        assertNotNull(Phone.findText(ks, "快手内容 " + AdUtils.KS_CONTENT_ID));
        assertEquals(View.GONE, feed.requireView().findViewById(R.id.tab_layout).getVisibility());
    }
}
