package god;

import com.mf.mainfunctions.base.FeedsFragment;
import com.mf.mainfunctions.modules.bdmix.BdMixFragment;

/** Makes the news feed page. */
public final class FeedsFactory {
    /** The feed embedded in a page of the home. */
    public static final int FROM_HOME = 222;
    /** The feed shown on its own. */
    public static final int FROM_PAGE = 111;

    private FeedsFactory() {
    }

    public static FeedsFragment create(boolean embedded) {
        return BdMixFragment.getInstance(embedded ? FROM_HOME : FROM_PAGE);
    }
}
