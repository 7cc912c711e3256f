package god;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

public interface BdMixView {
    /** A page of articles; curPos is the number of articles shown before it, 0 for a fresh list. */
    void showList(List<IBasicCPUData> articleList, int curPos);

    void showFailedView(boolean isVisible);
}
