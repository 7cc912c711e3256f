package com.mf.mainfunctions.modules.feed;

import android.os.Bundle;
import android.view.View;

import com.mf.mainfunctions.R;
import com.mf.mainfunctions.base.BaseModuleFutureFragment;
import com.mf.mainfunctions.base.FeedsFragment;

import god.FeedsFactory;

public final class ContentFeedsFragment extends BaseModuleFutureFragment {

    private FeedsFragment fragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragment = FeedsFactory.create(true);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_feed_content, fragment).commitAllowingStateLoss();
        }
    }

    public final void returnTop() {
        if (fragment != null) {
            fragment.returnTop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_abs_feed;
    }
}
