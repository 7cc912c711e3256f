/*
 * Adds a presenter to a module page. onCreate creates it and gives it the fragment as its view,
 * before any view exists, and onDestroy releases it.
 */
package com.mf.mainfunctions.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseModuleMVPFragment<P extends BasePresenter> extends BaseModuleFutureFragment {
    protected P mPresenter;

    protected abstract P bindPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
