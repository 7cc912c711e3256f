package com.mf.mainfunctions.base;

/**
 * A presenter of an MVP page: the page hands itself over as the view while it lives.
 */
public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
