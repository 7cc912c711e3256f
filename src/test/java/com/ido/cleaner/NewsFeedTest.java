package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.android.material.tabs.TabLayout;
import com.mf.mainfunctions.modules.bdmix.BdMixChannelFragment;
import com.mf.mainfunctions.modules.bdmix.BdMixFragment;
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

/**
 * The home's news page is not reached: the Wi-Fi page's resume stops where it reads a preference
 * under a hidden key, and the home's pager, whose adapter swallows that error, leaves its fragments
 * half added. So the feed is shown as a page of its own, as FeedsFactory makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /**
     * The channel that each tab asks for: with the strings hidden, the argument keys of a tab's
     * channel and of where the feed is shown are one placeholder, and the second one wins.
     */
    private static final int CHANNEL = FeedsFactory.FROM_PAGE;

    /** An item the Baidu stand-in serves: every fifth one an ad. */
    static final class Item implements IBasicCPUData {
        final String title;
        int clicks;

        Item(String title) {
            this.title = title;
        }

        @Override
        public String getType() {
            return title.startsWith("sponsor") ? StringDecryptor.decrypt("IAs=") : "article";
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

    private static List<IBasicCPUData> items() {
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Indices 0, 5, 10, 15 and 20 are ads and the other 20 are articles.
            items.add(new Item((i % 5 == 0 ? "sponsor" : "article") + i));
        }
        return items;
    }

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        // The flag is static and would leak between tests. Serving null makes a feed with no
        // served items fail to load.
        ClickState.clicked = false;
        NativeCPUManager.serve(CHANNEL, null);
    }

    private static BdMixFragment openFeed() {
        BdMixFragment feed = (BdMixFragment) FeedsFactory.create(false);
        Phone.startMain().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        feed.setUserVisibleHint(true); // what a host pager does as the page comes into view
        Phone.idle();
        return feed;
    }

    private static RecyclerView list(BdMixFragment feed) {
        // The list lives in the channel fragment of the current tab, not in the feed itself.
        return ((BdMixChannelFragment) feed.getCurrentFragment()).requireView().findViewById(R.id.rv_content);
    }

    private static String text(RecyclerView list, int position) {
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        // Descends through first children to the row's first TextView.
        while (!(view instanceof TextView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((TextView) view).getText().toString();
    }

    @Test
    public void channelsListTheirArticlesWithAdSlotsAndLoadMore() {
        NativeCPUManager.serve(CHANNEL, items());
        BdMixFragment feed = openFeed();
        TabLayout tabs = feed.requireView().findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Top", tabs.getTabAt(0).getText().toString());
        assertEquals("News", ((TextView) feed.requireView().findViewById(R.id.tv_video_title)).getText().toString());

        // page 1: items 0..9, the ads 0 and 5 kept for the slots: 8 articles, the first ad slot at
        // position 2 holding ad 0, an ad slot at 8, and the footer
        RecyclerView list = list(feed);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("article1", text(list, 0));
        assertEquals("sponsor0", text(list, 2));
        assertEquals("article3", text(list, 3));
        // Position 10 is the footer, scrolled into view so it is bound before being read.
        list.scrollToPosition(10);
        Phone.idle();
        assertEquals(StringDecryptor.decrypt("pOWTof/sj8Thh4T5kc/HYG9B"), text(list, 10));

        // Scrolling far past the end loads the next page. 3 s of looper time let it arrive, and
        // more than 18 means rows were added to the 11.
        list.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(list.getAdapter().getItemCount() > 18);

        ((BdMixChannelFragment) feed.getCurrentFragment()).onRefresh();
        // A refresh drops the later pages and rebuilds page 1 alone: 11 rows again.
        Phone.idle();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void aTappedArticleHandlesItsClick() {
        List<IBasicCPUData> items = items();
        NativeCPUManager.serve(CHANNEL, items);
        RecyclerView list = list(openFeed());
        // Row 0 is article1, index 1 in items, so that item counts the click and the shared flag
        // is set.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, ((Item) items.get(1)).clicks);
        assertTrue(ClickState.clicked);
    }

    @Test
    public void theEndOfAChannelIsNoFailure() {
        // 12 items run out on the second load. The list ends at 12 rows and the no-data view stays
        // hidden.
        NativeCPUManager.serve(CHANNEL, items().subList(0, 12));
        BdMixFragment feed = openFeed();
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
        // With ads on, the preloaded ad takes slot 2 in place of the served ad. Clicking its first
        // child empties that slot's view.
        AdUtils.setAdState(true, true);
        NativeCPUManager.serve(CHANNEL, items());
        RecyclerView list = list(openFeed());
        assertEquals("Ad " + StringDecryptor.decrypt("DwpONzMSDyoHBks3AQ==") + " ×", text(list, 2));
        ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        Phone.idle();
        assertEquals(0, ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildCount());
    }

    @Test
    public void aFailedFeedOffersARetry() {
        // Nothing is served yet, so the first load fails. The retry then finds the items served
        // meanwhile.
        BdMixFragment feed = openFeed();
        View noData = feed.getCurrentFragment().requireView().findViewById(R.id.ll_no_data);
        assertEquals(View.VISIBLE, noData.getVisibility());

        NativeCPUManager.serve(CHANNEL, items());
        noData.findViewById(R.id.btn_retry).performClick();
        Phone.idle();
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals("article1", text(list(feed), 0));
    }

    @Test
    public void aFeedShownOnItsOwnFallsBackToKsContent() {
        // Ads are on and nothing is served: the feed shows the KS content and hides its tabs.
        AdUtils.setAdState(true, true);
        BdMixFragment feed = openFeed();
        ViewGroup ks = feed.requireView().findViewById(R.id.fl_target_ks);
        assertEquals(View.VISIBLE, ks.getVisibility());
        assertNotNull(Phone.findText(ks, "KS content " + AdUtils.KS_CONTENT_ID));
        assertEquals(View.GONE, feed.requireView().findViewById(R.id.tab_layout).getVisibility());
    }
}
