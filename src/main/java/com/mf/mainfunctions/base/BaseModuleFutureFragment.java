package com.mf.mainfunctions.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A module page: inflates {@link #getLayoutResID()}, then finds its views and sets them up.
 */
public abstract class BaseModuleFutureFragment extends Fragment {

    protected abstract int getLayoutResID();

    protected void findView(View view, Bundle savedInstanceState) {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view, savedInstanceState);
        initWidget(savedInstanceState);
    }

    public void refresh() {
    }

    protected String getSdkName() {
        return null;
    }

    /** Whether the page is embedded in another page of the home rather than shown on its own. */
    protected boolean parentIsHome() {
        return getParentFragment() != null;
    }

    /** An embedded page leaves the title to its host. */
    protected boolean hideTitleBar() {
        return parentIsHome();
    }
}
