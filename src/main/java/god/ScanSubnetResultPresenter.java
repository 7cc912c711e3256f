package god;

import com.mf.mainfunctions.base.BasePresenter;

/** The result screen shows what the scan handed it: there is nothing to load. */
public class ScanSubnetResultPresenter extends BasePresenter<ScanSubnetResultView> {
}
