/*
 * Pages through one Baidu channel: refreshData requests page 1, loadMore requests the page after
 * the last loaded one, and the manager answers through onAdLoaded or onAdError. loadingPage is the
 * page in flight, 0 when idle, so loadMore waits until a page has arrived and no request is
 * running.
 */
package god;

import android.app.Activity;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.mf.mainfunctions.base.BasePresenter;

import java.util.List;

/** Loads the articles of one Baidu channel, page by page. */
public class BdMixPresenter extends BasePresenter<BdMixView> implements NativeCPUManager.CPUAdListener {
    private final NativeCPUManager manager;
    private final int channel;
    private int page;
    private int loadingPage;
    private int count;

    public BdMixPresenter(Activity activity, int channel, int fromWhere) {
        this.channel = channel;
        manager = new NativeCPUManager(this);
    }

    public void refreshData() {
        load(1);
    }

    public void loadMore() {
        if (loadingPage == 0 && page > 0) {
            load(page + 1);
        }
    }

    private void load(int pageIndex) {
        loadingPage = pageIndex;
        manager.loadAd(pageIndex, channel);
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        page = loadingPage;
        loadingPage = 0;
        // Page 1 restarts the running total; with 10 articles shown, a 10-article page 2 gets
        // curPos 10 and count becomes 20.
        int curPos = page == 1 ? 0 : count;
        count = curPos + list.size();
        if (mView != null) {
            mView.showFailedView(false);
            mView.showList(list, curPos);
        }
    }

    @Override
    public void onAdError(String msg, int errorCode) {
        // Only a failed first page shows the failed view.
        boolean firstPage = loadingPage == 1;
        loadingPage = 0;
        if (mView != null && firstPage) {
            mView.showFailedView(true);
        }
    }
}
