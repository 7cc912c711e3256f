/*
 * Base for MVP screens. onCreate sets the layout, creates the presenter and attaches the activity
 * as its view, then runs findView, initWidget and processLogic in that order. onDestroy detaches
 * the presenter again.
 */
package com.mf.mainfunctions.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseModuleMVPActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;

    public abstract int getLayoutResID();

    protected abstract P bindPresenter();

    protected abstract void findView();

    protected abstract void initWidget();

    protected abstract String getFuncValue();

    protected abstract String getStateValue();

    protected void processLogic() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        mPresenter = bindPresenter();
        // Attached before the setup steps, so findView, initWidget and processLogic can already
        // use mPresenter.
        mPresenter.attachView(this);
        findView();
        initWidget();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detachView the presenter's mView is null, so work that finishes later must not use
        // it.
        mPresenter.detachView();
    }

    /** Lays the page under a see-through status bar and keeps the bar clear of it. */
    protected void fitStatusBar(View bar) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Looks up the platform's own status bar height resource; a lookup that finds nothing
        // gives 0, and the padding stays as it was.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            // Only the top padding changes: it becomes the status bar height, pushing the bar's
            // content below the see-through status bar.
            bar.setPadding(bar.getPaddingLeft(), getResources().getDimensionPixelSize(id),
                    bar.getPaddingRight(), bar.getPaddingBottom());
        }
    }
}
